package app.ui;

import android.view.View;

import java.util.Map;

/**
 * Routes editor item events to the first registered handler whose matches() accepts the item, and
 * remembers it for back presses.
 */
public interface EventRouter {

    /**
     * 编辑器回退按钮点击时被调用
     */
    void onBackPressed();


    /**
     * 选中二级列表中的某个 Item 时被调用
     * @param item 选中的二级列表 Item
     * @param itemView 选中的二级列表 Item 的 View
     */
    void onSmallItemClicked(CallOptions item, View itemView);

    /**
     * 当用户点击某个一级列表 Item 时被调用
     * @param item 选中的一级列表 Item
     * @param itemView 选中的一级列表 Item 的 View
     * @param itemParams 选中的一级列表 Item 的自定义属性
     */
    boolean handleItemClick(CallOptions item, View itemView, Map<String, String> itemParams);

    /**
     * Register a new handler to the router
     */
    void registerHandler(ItemHandlerBase handler);

    /**
     * Find the handler for the given class
     * @param clazz the class of the handler
     * @return the handler instance
     */
    <T extends ItemHandler2> T findHandler(Class<T> clazz);

}
