package app.ui

/** 回调：承接 Panel / TopBar 的交互回调。 */
class AiCreateCallbacks(
    val onModeChanged: (ImageMediaType) -> Unit,
    val onClose: () -> Unit,
    val shouldShowTooltip: () -> Boolean,
    val onHide: () -> Unit,
)
