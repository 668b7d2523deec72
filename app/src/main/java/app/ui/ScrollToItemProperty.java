/*
 * Property reference whose get returns the scrollToItem field of VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScrollToItemProperty extends PropertyReference1Impl {
    public static final ScrollToItemProperty INSTANCE = new ScrollToItemProperty();

    public ScrollToItemProperty() {
        // The descriptor types the getter as returning a UIEvent.
        super(VideoMixEditingMaterialStates.class, "scrollToItem", "getScrollToItem()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    /**
     * Reads the field without calling the named getter.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).scrollToItem;
    }
}
