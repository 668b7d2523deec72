/*
 * Board contract covering ids, layout id, drag ability, view, release, config, status callback and
 * SEI info, plus hooks for position, scale, drag and overlap changes.
 */
package app.ui;

import android.view.View;

/**
 * 任何接入当前队列的组件，都要实现这个接口， 队列内部通过这个接口进行组件位置/状态的更新
 */
public interface BoardItem2 {
    long getBoardId();

    long getGroupId();

    int getLayoutId();

    boolean canDrag();

    View getView();

    void release();

    void onPositionChange(float left, float top, float right, float bottom);

    void onScaleChange(float scale);

    void onDragStatusChange(boolean dragging);

    void onScaleStatusChange(boolean scaling);

    void onOverlap();
    
    BoardConfig getConfig();
    
    /**
     * May return null; callers check it before use.
     */
    BoardStatusCallback getStatusCallback();

    BoardSeiInfo getBoardSeiInfo();
}
