/*
 * Holds one eagerly created shared instance of an otherwise empty final class.
 */
package app.ui;

public final class InstanceHolderE {

    public static final InstanceHolderE INSTANCE = new InstanceHolderE();
}
