package app.ui

// 组件展示时机
data class ComponentAppearTimeAction(
    val componentType: String,
    val slotID: String,
    val componentAppearTime: AppearType,
)
