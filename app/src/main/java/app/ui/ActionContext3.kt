/*
 * Data class bundling an optional view with its id, view type, call source and tracking
 * parameters; only viewId has no default.
 */
package app.ui

import android.view.View

/**
 * 事件上下文的信息
 */
data class ActionContext3(
    val viewId: String?,
    /**
     * 埋点参数
     */
    val trackingParams: Map<String, Any?>? = null,
    /**
     * 触发事件的 View Type。
     */
    val viewType: String? = null,
    /** 调用来源 */
    val source: String? = null,
    val view: View? = null,
) {
    /**
     * The printed name is ActionContext, without the numeric suffix, followed by every property.
     */
    override fun toString(): String =
        "ActionContext(viewId=$viewId, trackingParams=$trackingParams, viewType=$viewType, source=$source, view=$view)"
}
