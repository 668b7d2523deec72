/*
 * Holds the outcome of an atmosphere-tag refresh, with the shown tag as a MediaInfo3.
 */
package app.ui

data class AtmosphereRefreshResult(
    var needShow: Boolean = false,//是否需要显示氛围标签
    var showChanged: Boolean = false,//氛围标签的展示是否有变更
    var atmosphereItems: Map<String, String>? = null,
    var curShowingTag: MediaInfo3? = null//表示当前展示的是哪个氛围标签
)
