/*
 * Single shared LifecycleConfig instance that adds no members of its own.
 */
package app.ui;

public final class EmptyCallback7 implements LifecycleConfig {
    public static final EmptyCallback7 INSTANCE = new EmptyCallback7();
}
