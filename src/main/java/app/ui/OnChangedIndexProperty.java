/*
 * Kotlin property reference that reads the onChangedIndex event field of a BottomTabWidgetStates,
 * typed as a BottomTabChangedIndexEvent.
 */
package app.ui;

public final class OnChangedIndexProperty extends PropertyReference1Impl {
    public static final OnChangedIndexProperty INSTANCE = new OnChangedIndexProperty();

    public OnChangedIndexProperty() {
        super(BottomTabWidgetStates.class, "onChangedIndex", "getOnChangedIndex()Lcom/ss/android/ugc/slideslip/BottomTabChangedIndexEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomTabWidgetStates) obj).onChangedIndex;
    }
}
