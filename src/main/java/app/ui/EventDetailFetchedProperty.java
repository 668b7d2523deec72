package app.ui;

/**
 * Kotlin property reference for the {@code eventDetailFetched} event of {@code CategoryListState}.
 *
 * <p>Property: {@code eventDetailFetched: AssemEvent}</p>
 */
public final class EventDetailFetchedProperty extends PropertyReference {

    /**
     * One shared instance is enough because the reference holds no per-call state.
     */
    public static final EventDetailFetchedProperty INSTANCE = new EventDetailFetchedProperty();

    public EventDetailFetchedProperty() {
        // The name and getter signature must stay in step with CategoryListState; get() reads the
        // field directly.
        super(CategoryListState.class, "eventDetailFetched",
                "getEventDetailFetched()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CategoryListState) obj).eventDetailFetched;
    }
}
