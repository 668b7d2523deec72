/*
 * Exposes one eagerly created shared instance through a public static field.
 */
package app.ui;

public final class ConstantHolderP {
    public static final ConstantHolderP instance = new ConstantHolderP();
}
