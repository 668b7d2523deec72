/*
 * Holds one eagerly created shared instance of an otherwise empty final class.
 */
package app.ui;

public final class InstanceHolderD {

    public static final InstanceHolderD INSTANCE = new InstanceHolderD();
}
