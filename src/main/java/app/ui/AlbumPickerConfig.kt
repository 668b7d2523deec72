/*
 * Holds album picker settings: picker type, page name, count bounds, select mode, UI strategy and
 * load config. customBannerLayoutRes can change after construction.
 */
package app.ui

data class AlbumPickerConfig(
    val pickerType: PickerType = PickerType.ALBUM_PICKER_LAZY,
    val pageName: String = "",
    // 选择最多个数
    val maxCount: Int = 1,
    // 选择最小个数
    val minCount: Int = 1,
    // 选择类型模式（单选，多选等）
    val selectMode: SelectMode = SelectMode.SINGLE,
    val uiStrategy: UiStrategy = UiStrategy.UI_STRATEGY_NORMAL,
    // 加载图片策略
    val loadConfig: PicLoadConfig = NormalPicLoadConfig(),
    // 自定义顶部区域
    var customBannerLayoutRes: Int = 0
)
