/*
 * Holds one eagerly created shared instance of an otherwise empty final class.
 */
package app.ui;

public final class InstanceHolderB {

    public static final InstanceHolderB INSTANCE = new InstanceHolderB();
}
