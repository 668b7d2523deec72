/*
 * Kotlin property reference, shared through INSTANCE, that reads the float
 * inputContainerTranslationY field of an EventQueryOwnerB and returns it boxed.
 */
package app.ui;

public final class EventQueryOwnerTranslationYProperty extends PropertyReference1Impl {
    public static final EventQueryOwnerTranslationYProperty INSTANCE = new EventQueryOwnerTranslationYProperty();

    public EventQueryOwnerTranslationYProperty() {
        super(EventQueryOwnerB.class, "inputContainerTranslationY", "getInputContainerTranslationY()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EventQueryOwnerB) obj).inputContainerTranslationY;
    }
}
