/*
 * Holds a single shared instance exposed through a static field and has no other state.
 */
package app.ui;

public final class InstanceHolder18 {
    public static final InstanceHolder18 INSTANCE = new InstanceHolder18();
}
