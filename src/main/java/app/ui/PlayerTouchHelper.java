package app.ui;

import android.view.MotionEvent;

/**
 * 触摸事件辅助函数
 */
public final class PlayerTouchHelper {

    /**
     * 触摸事件处理
     * @param view 播放器视图接口
     * @param event 触摸事件
     */
    public static void handleTap(PlayerView3 view, MotionEvent event) {
        // Only ACTION_DOWN counts as a tap; a null event is ignored, but view must not be null.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取播放器句柄并执行点击操作
            view.getPlayer().onTap(event.getX(), event.getY());
        }
    }
}
