/*
 * Bundles the detail tab to open, an optional function-name-to-params map, an optional sheet
 * controller, and callbacks for list, item, detail-dialog and start events, most of which take a
 * Long.
 */
package app.ui

/**
 * Only three members have defaults, so every other nullable callback must still be passed, even if
 * only as null.
 */
data class OpenPlaybookListDialogParams(
    val playbookDialogType: PlaybookDetailTab,
    val functionNameToParamsMap: Map<String, String>?,
    val sheetController: FragmentTransaction2? = null,
    val listDialogShow: (() -> Unit)?,
    val listDialogDismiss: ((requestCode: Int) -> Unit)?,
    val listItemShow: ((Long) -> Unit)?,
    val listItemClick: ((Long) -> Unit)?,
    val onPlaybookDetailDialogShow: ((Long) -> Unit)? = null,
    val onPlaybookDetailDialogDataShowSuccess: ((Long) -> Unit)?,
    val onPlaybookDetailDialogDismiss: ((Long) -> Unit)?,
    val onClickStartPlaybook: ((Long) -> Unit)?,
    val onStartSuccess: ((Long) -> Unit)?,
    val isShowStartSuccessToast: Boolean = false
)
