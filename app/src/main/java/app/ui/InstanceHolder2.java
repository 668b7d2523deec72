/*
 * Holds one shared InstanceHolder2, created when the class is first initialized.
 */
package app.ui;

public final class InstanceHolder2 {

    public static final InstanceHolder2 INSTANCE = new InstanceHolder2();
}
