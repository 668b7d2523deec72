/*
 * Holds one shared instance of itself in a static final field.
 */
package app.ui;

public final class InstanceHolder7 {
    public static final InstanceHolder7 INSTANCE = new InstanceHolder7();
}
