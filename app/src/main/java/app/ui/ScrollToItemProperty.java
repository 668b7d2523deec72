package app.ui;

import X._18oh;

/**
 * get returns the scrollToItem field; null receivers throw NullPointerException, other types
 * ClassCastException.
 */
public final class ScrollToItemProperty extends _18oh {
    public static final ScrollToItemProperty INSTANCE = new ScrollToItemProperty();

    public ScrollToItemProperty() {
        super(VideoMixEditingMaterialStates.class, "scrollToItem", "getScrollToItem()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).scrollToItem;
    }
}
