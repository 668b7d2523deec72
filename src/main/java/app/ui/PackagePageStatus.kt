package app.ui

/**
 * 套餐页面状态
 */
data class PackagePageStatus(
    var pageStatus: String = "",
    var showStatus: String = "",
    var specialScene: SpecialScene = SpecialScene.NOT_SPECIAL_SCENE
)
