package app.ui

/**
 * 匹配倒计时的`ViewState`.
 *
 * @property [imageSource] 图片资源.
 * @property [showCountDown] 是否展示倒计时.
 * @property [countDownText] 倒计时文案.
 * @property [countdownTimeStamp] 倒计时时间戳.
 * @property [arrowVisible] 是否展示箭头.
 * @property [clickListener] 点击事件监听器.
 */
internal data class MatchCountDownUIState(
  val imageSource: ImageSource4,
  val showCountDown: Boolean,
  val countDownText: CountDownText,
  val countdownTimeStamp: Long,
  val arrowVisible: Boolean,
  val clickListener: (() -> Unit)?,
) : ViewState
