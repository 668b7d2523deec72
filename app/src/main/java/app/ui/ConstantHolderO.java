/*
 * Exposes one eagerly created shared instance through a public static field.
 */
package app.ui;

public final class ConstantHolderO {
    public static final ConstantHolderO instance = new ConstantHolderO();
}
