/*
 * Stateless event type, shared through its single INSTANCE.
 */
package app.ui;

public final class SkylightCloseEvent extends SkylightEvent2 {
    public static final SkylightCloseEvent INSTANCE = new SkylightCloseEvent();
}
