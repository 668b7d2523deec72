package app.ui

/**
 * position 位置
 * item MixItemBase
 * selectedMixId 选中的mixId
 * btnAble 按钮是否可点击
 */
data class MixPowerData(
  val btnAble: Boolean,
  val selectedMixId: String?,
  val position: Int,
  val item: MixItemBase,
)
