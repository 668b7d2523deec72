/*
 * Contract for toolbar item events: an intercept check, entry with a validity flag, and selection
 * toggles with the new selected state.
 */
package app.ui;

import app.event.ToolbarItemConfig;

/**
 * 工具栏入口事件监听
 */
public interface ItemEventListener2 {

    boolean onIntercept(ToolbarViews itemView, ToolbarItemConfig config);

    void onEnter(ToolbarViews itemView, boolean valid, ToolbarItemConfig config);

    void onToggle(ToolbarViews itemView, boolean selected, ToolbarItemConfig config);
}
