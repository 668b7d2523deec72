/*
 * Holds one eagerly created shared instance of an otherwise empty final class.
 */
package app.ui;

public final class InstanceHolderA {

    public static final InstanceHolderA INSTANCE = new InstanceHolderA();
}
