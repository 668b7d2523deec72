package app.ui;

/**
 * Property reference for ComponentUtils.query; get casts its argument, so any other receiver type
 * throws ClassCastException.
 */
public final class EventQueryProperty extends PropertyReference {
    public static final EventQueryProperty INSTANCE = new EventQueryProperty();

    public EventQueryProperty() {
        super(ComponentUtils.class, "query", "getQuery()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ComponentUtils) obj).query;
    }
}
