/*
 * Holds one eagerly created shared instance of an otherwise empty final class.
 */
package app.ui;

public final class InstanceHolderC {

    public static final InstanceHolderC INSTANCE = new InstanceHolderC();
}
