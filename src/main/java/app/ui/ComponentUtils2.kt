/*
 * Helpers that act on a component view through its page host: finding the host fragment, building
 * a key, and reading cached data, event models and context. They also forward an update to the
 * host listener and tag list cells before registering the view's pageId as a source for a scope.
 * Most of them call view.getPageHost() and return null or do nothing when it is null.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.data.EventModel

internal object ComponentUtils {
    
    /**
     * 找到组件所在的 Fragment，若它是 SlashPageHost 则返回
     */
    fun <T : BaseComponentData> findComponent(view: SlashComponentView<T>): SlashPageHost? {
        val fragment = ComponentFragmentFinder.findFragment(view)
        return if (fragment is SlashPageHost) {
            fragment
        } else {
            null
        }
    }
    
    /**
     * 构建组件key
     */
    fun <T : BaseComponentData> buildComponentKey(view: SlashComponentView<T>): String {
        // The key has the form pageIndex_pageId_componentIndex. A null index is appended as the
        // text "null", so a page at index 2 with pageId "a" at index 5 gives "2_a_5", while a view
        // with no host gives "null_a_null".
        val pageIndex = view.getPageHost()?.getPageIndex()?.safeToInt()
        val pageId = view.getPageId()
        val componentIndex = view.getPageHost()?.indexOfKey(view.getPageId())?.safeToInt()
        return buildString {
            append(pageIndex)
            append('_')
            append(pageId ?: "")
            append('_')
            append(componentIndex)
        }
    }
    
    /**
     * 从页面获取组件数据
     */
    fun <T : BaseComponentData> getCachedData(view: SlashComponentView<T>): T? {
        // A null pageId falls back to an empty key, as in getEventModelMap, and the stored value
        // is cast to T without a check.
        return view.getPageHost()?.let { bc ->
            bc.getCachedValue(view.getPageId() ?: "") as T?
        }
    }
    
    /**
     * 获取事件模型映射
     */
    fun <T : BaseComponentData> getEventModelMap(view: SlashComponentView<T>): Map<String, EventModel>? {
        return view.getPageHost()?.getEventModels(view.getPageId() ?: "")
    }
    
    /**
     * 获取组件上下文
     */
    fun <T : BaseComponentData, CONTEXT> getComponentContext(view: SlashComponentView<T>): ComponentContextHolder<CONTEXT>? {
        return view.getPageHost()?.createContext()
    }
    
    /**
     * 通知页面组件需要更新
     */
    fun <T : BaseComponentData> dispatchUpdate(view: SlashComponentView<T>) {
        // The update reaches the host as onComponentClicked with the view's current data, and
        // nothing happens if the listener is null.
        view.getPageHost()?.let { bc ->
            bc.getListener()?.onComponentClicked(view, view.getData())
        }
    }
    
    /**
     * 为 View 树中的列表打标记，并注册组件的 InstanceIdSource
     */
    fun <T : BaseComponentData> attachViewTree(view: SlashComponentView<T>, container: View, scope: SearchTreeEntry?) {
        // Only PowerList views are collected, so every view in the loop has its cells tagged with
        // the given scope.
        val viewTree = ViewTreeCollector.collectMatchingViews(container) { v -> v is PowerList }
        for (v in viewTree) {
            when {
                v is PowerList -> CellTagHelper.tagCells(v, scope)
            }
        }
        
        // 为组件 View 注册数据来源为自身 pageId
        SourceRegistry.register(
            scope = scope,
            source = InstanceIdSource(view.getPageId()),
            type = InstanceIdSource::class.java,
            key = "source_default_key"
        )
    }
}
