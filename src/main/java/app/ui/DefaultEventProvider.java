package app.ui;

/**
 * Default-value provider that returns the shared NoneEvent instance on every call.
 */
public final class DefaultEventProvider implements DefaultValueProvider3 {
    public final static DefaultEventProvider INSTANCE = new DefaultEventProvider();

    @Override
    public Object getDefaultValue() {
        return NoneEvent.INSTANCE;
    }
}
