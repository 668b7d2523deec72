/*
 * Click listener for an edit toolbar that drops rapid clicks. After a click it sets the toolbar's
 * tab index to the clicked item's action type. A 1000 ms window shared by every item under one tag
 * is checked first. Then a per-view window applies: 300 ms for save-local items and 1200 ms for
 * the rest.
 */
package app.ui;

import app.event.ToolbarItemConfig;

import kotlin.jvm.functions.Function0;

public final class NewEditToolbarClickFilter implements ItemEventListener2 {
    public final Function0<EditToolbarView> toolbarViewProvider;

    public NewEditToolbarClickFilter(Function0<? extends EditToolbarView> provider) {
        this.toolbarViewProvider = (Function0<EditToolbarView>) provider;
    }

    @Override
    public final boolean interceptClick(ToolbarViews views, ToolbarItemConfig toolbarItemConfig) {
        EditActionType2 editActionType2 = EditActionType2.SAVE_LOCAL;
        long interval = 300;
        // When this check passes it records the time, even if the per-view check then rejects the
        // click. For a non-save-local item clicked at 0 and then at 1100, the tag passes and
        // stores 1100, but the view check sees 1100 ≤ 1200 and rejects.
        if (ClickThrottle.isThrottled(1000, ClickThrottle.tagClickTimes, "NewEditToolbarListViewAdapter")) {
            return true;
        }
        if (toolbarItemConfig.actionType == editActionType2) {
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
        // The provider is called on each click, so the toolbar view is looked up at that moment.
        this.toolbarViewProvider.invoke().setTabIndex(toolbarItemConfig.actionType.getType());
    }
}
