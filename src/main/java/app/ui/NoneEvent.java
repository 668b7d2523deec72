package app.ui;

/**
 * Stateless ToolbarEventBase subtype, shared as the single INSTANCE and returned by
 * DefaultEventProvider.
 */
public final class NoneEvent extends ToolbarEventBase {
    public static final NoneEvent INSTANCE = new NoneEvent();
}
