package app.ui;

import android.view.View;

import java.util.Map;

public interface ItemHandler2 {

    /**
     * May return null, in which case the router skips notifyClick.
     */
    HandlerTracker getTracker();

    /**
     * 返回按钮被点击时，此方法被调用
     */
    void onBack();


    /**
     * 返回是否应当处理某个选项被确认时的事件
     * @param item 被确认的选项
     * @return true 表示当前处理器应当处理该事件
     */
    boolean shouldHandleClick(CallOptions item);

    /**
     * 当用户点击某个一级列表 Item 时被调用
     * @param item 点击的一级列表 Item
     * @param itemView 点击的一级列表 Item 的 View
     * @param itemParams 点击的一级列表 Item 的自定义属性
     */
    void handleClick(CallOptions item, View itemView, Map<String, String> itemParams);

    /**
     * 返回当前处理器是否可以处理某个选项
     * @param item 选项
     * @return true 表示当前处理器可以处理该选项
     */
    boolean matches(CallOptions item);

    /**
     * Called by the router after this handler becomes current for a second-level item.
     */
    void onSmallItemSelected();
}
