package app.ui;

import android.view.View;

/**
 * 点击监听器
 */
public interface ClickListener3 {

    /**
     * 点击事件处理
     * @param view 被点击的视图
     */
    void onClick(View view);
}
