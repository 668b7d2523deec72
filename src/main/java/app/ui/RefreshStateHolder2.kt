/*
 * Holds the current stage of the two-pass refresh in one volatile field. isRefreshing is true for
 * every stage except NOT_ENTERED and SECOND_REFRESH_DONE.
 */
package app.ui

/**
 * 双刷阶段判断。
 */
object RefreshStateHolder {

    @Volatile
    var state: CacheHitType = CacheHitType.NOT_ENTERED

    /** 当前是否处于双刷流程中。 */
    fun isRefreshing(): Boolean =
        state != CacheHitType.NOT_ENTERED &&
            state != CacheHitType.SECOND_REFRESH_DONE

    /**
     * Stores the stage before posting the debug message, so readers see the new stage at once.
     */
    fun updateState(state: CacheHitType) {
        this.state = state
        when (state) {
            CacheHitType.NOT_ENTERED -> {
                MallDebugUtil.post { "状态更新：未进入" }
            }

            CacheHitType.FIRST_REFRESH_CACHE -> {
                MallDebugUtil.post { "状态更新：第一次刷新优先读取缓存" }
            }

            CacheHitType.SECOND_REFRESH_RENDER -> {
                MallDebugUtil.post { "状态更新：第二次刷新" }
            }

            CacheHitType.SECOND_REFRESH_DONE -> {
                MallDebugUtil.post { "状态更新：二刷结束" }
            }
        }
    }

}
