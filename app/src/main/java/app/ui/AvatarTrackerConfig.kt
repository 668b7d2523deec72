package app.ui

/** 头像埋点上下文配置。 */
data class AvatarTrackerConfig(
    var videoEnterPosition: String? = null,
    var enterFrom: String = "",
    var enterMethod: String = "",
    var position: String = "",
    var extra: Map<String, String>? = null,
    val businessExtra: Map<BusinessType, Any?>? = null,
    var previousPage: String? = null,
)
