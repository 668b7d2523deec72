/*
 * Holds the outcome of an atmosphere-tag refresh, with the shown tag typed as AtmosphereTag; every
 * property is mutable and defaults to hidden, unchanged and null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag

data class AtmosphereTagRefreshResult(
    var needShow: Boolean = false,//是否需要显示氛围标签
    var showChanged: Boolean = false,//氛围标签的展示是否有变更
    var atmosphereItems: Map<String, String>? = null,
    var curShowingTag: AtmosphereTag? = null//表示当前展示的是哪个氛围标签
) {
    /**
     * Replaces the generated data-class toString by hand and lists the same four properties in
     * declaration order.
     */
    override fun toString(): String {
        return "AtmosphereRefreshResult(needShow=$needShow, showChanged=$showChanged, " +
                "atmosphereItems=$atmosphereItems, curShowingTag=$curShowingTag)"
    }
}
