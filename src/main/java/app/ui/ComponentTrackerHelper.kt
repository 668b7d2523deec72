/*
 * Merges page, tracker, component and caller parameters into one map and logs it as a named event
 * through a tracker's session logger. getTracker uses the page host's config when there is one and
 * otherwise falls back to a single lazily created NoopSlashProvider. reportComponentEvent calls
 * getTracker first, then asks that tracker for common params scoped to the view.
 */
package app.ui

internal object ComponentTrackerHelper {
    
    private val defaultTrackerLazy = lazy(LazyThreadSafetyMode.NONE) {
        NoopSlashProvider()
    }
    private val fallbackTrackerLazy = lazy(LazyThreadSafetyMode.NONE) {
        NoopSlashProvider()
    }
    
    /**
     * 获取埋点上报器
     * 优先使用页面提供的tracker，如果没有则使用默认的
     */
    fun getTracker(bc: SlashPageHost?): PoiDetailParamsSource {
        return if (bc != null) {
            bc.getPageConfig() ?: defaultTrackerLazy.getValue()
        } else {
            defaultTrackerLazy.getValue()
        }
    }
    
    /**
     * 上报组件事件
     * 自动添加页面公参、模块参数和组件公参
     */
    fun reportComponentEvent(
        bv: SlashComponentView<*>?,
        bc: SlashPageHost?,
        event: String,
        extraParam: Map<String, String>?
    ) {
        val params = mutableMapOf<String, String>()
        
        // 获取tracker
        val tracker = getTracker(bc)
        
        // 添加页面公参
        bc?.getParams()?.let { params.putAll(it) }
        
        // 添加组件模块参数
        val scope = (bv as? AssemHost)?.let { AbilityRegistry.getScope(it) }
        // The scope is null when the view is not an AssemHost. Each later putAll overwrites
        // duplicate keys, so extras win over component params, which win over tracker common
        // params, which win over page params.
        params.putAll(tracker.getCommonParams(scope))
        
        // 添加组件公参
        bv?.getParams()?.let { params.putAll(it) }
        
        // 添加额外的参数
        extraParam?.let { params.putAll(it) }
        
        // 上报
        tracker.getSessionLogger().logEvent(event, params)
    }
}
