/*
 * Click listener for a photo edit toolbar that drops rapid clicks and afterwards sets the
 * toolbar's tab index to the clicked item's action type. Auto-enhance items are checked only
 * against their own 300 ms per-view window. Every other item first passes a 1000 ms window shared
 * under one tag. It then passes a per-view window of 300 ms for save-local or 1200 ms for the
 * rest.
 */
package app.ui;

import app.event.ToolbarItemConfig;

import kotlin.jvm.functions.Function0;

public final class PhotoEditToolbarClickFilter implements ItemEventListener2 {
    public final Function0<EditToolbarView> toolbarViewProvider;

    public PhotoEditToolbarClickFilter(Function0<? extends EditToolbarView> provider) {
        this.toolbarViewProvider = (Function0<EditToolbarView>) provider;
    }

    @Override
    public final boolean interceptClick(ToolbarViews views, ToolbarItemConfig toolbarItemConfig) {
        EditActionType2 saveLocalType = EditActionType2.SAVE_LOCAL;
        EditActionType2 autoEnhanceType = EditActionType2.AUTO_ENHANCE;
        // Returning here skips the tag check, so auto-enhance clicks are never blocked by the
        // shared window and never reset it.
        if (toolbarItemConfig.actionType == autoEnhanceType) {
            return ClickThrottle.isViewThrottled(300L, views.itemView);
        }
        long interval = 300;
        // This tag is a different key from the other edit toolbar filter's tag in the same static
        // map, so the two windows do not affect each other.
        if (ClickThrottle.isThrottled(1000, ClickThrottle.tagClickTimes, "PhotoEditToolbarListViewAdapter")) {
            return true;
        }
        if (toolbarItemConfig.actionType == saveLocalType) {
            if (ClickThrottle.isViewThrottled(interval, views.itemView)) {
                return true;
            }
        } else if (ClickThrottle.isViewThrottledDefault(views.itemView)) {
            return true;
        }
        return false;
    }

    @Override
    public final void beforeClick(ToolbarViews views, boolean z, ToolbarItemConfig toolbarItemConfig) {
    }

    @Override
    public final void afterClick(ToolbarViews views, boolean z, ToolbarItemConfig toolbarItemConfig) {
        this.toolbarViewProvider.invoke().setTabIndex(toolbarItemConfig.actionType.getType());
    }
}
