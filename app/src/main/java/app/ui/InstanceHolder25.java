/*
 * Holds one shared instance, created at class load; the class has no state or behavior.
 */
package app.ui;

public final class InstanceHolder25 {
    public static final InstanceHolder25 INSTANCE = new InstanceHolder25();
}
