/*
 * Stateless event type, shared through its single INSTANCE.
 */
package app.ui;

public final class SkylightOpenEvent extends SkylightEvent2 {
    public static final SkylightOpenEvent INSTANCE = new SkylightOpenEvent();
}
