package app.ui;

import app.event.ToolbarItemConfig;

public interface ActionHandler12<STATE> {

    /**
     * 进入工具栏入口
     * @param toolbar 工具栏
     * @param state 状态
     */
    void onEnter(ToolbarViews toolbar, STATE state);

    /**
     * 被选中
     */
    void onSelect(ToolbarViews toolbar, STATE state);

    /**
     * 非选
     */
    void onLeave(ToolbarViews toolbar, STATE state);

    /**
     * Takes ToolbarItemConfig directly rather than STATE, unlike the other three callbacks.
     */
    void onUpdate(ToolbarItemConfig config);
}
