package app.ui;

import android.view.MotionEvent;

/**
 * 播放器视图接口
 */
public interface PlayerView3 extends ViewStateListener3 {

    /**
     * 获取播放器句柄
     * @return 播放器句柄
     */
    PlayerHandle2 getPlayer();

    /**
     * 释放资源
     */
    void release();

    /**
     * 请求重新布局
     */
    void requestLayout();

    /**
     * 设置是否忽略附加状态
     * @param ignore 是否忽略
     */
    void setIgnoreAttachStatus(boolean ignore);

    /**
     * 处理触摸事件
     * @param event 触摸事件
     */
    void onTouch(MotionEvent event);

    /**
     * 设置是否启用点击图层事件
     * @param enable 是否启用
     */
    void setEnableTapLayerEvent(boolean enable);
}
