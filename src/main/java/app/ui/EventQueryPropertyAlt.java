package app.ui;

/**
 * Property reference for EventQueryOwnerB.query; get casts its argument, so a receiver of any
 * other type throws ClassCastException.
 */
public final class EventQueryPropertyAlt extends PropertyReference {
    public static final EventQueryPropertyAlt INSTANCE = new EventQueryPropertyAlt();

    public EventQueryPropertyAlt() {
        super(EventQueryOwnerB.class, "query", "getQuery()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EventQueryOwnerB) obj).query;
    }
}
