/*
 * Holds the retouch panel's UI state. Eight fields are wrapped in ConsumeOnce, and six are plain
 * values such as the initialized flag, loading visibility and progress.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

/**
 * The defaults describe the starting panel: primary page style, resource list shown, auto retouch
 * icon hidden and unselected, seek bar hidden, progress 0 and the star shown.
 */
internal data class RetouchPanelStates(
    val pageStatus: ConsumeOnce<ButtonStyle2> = ConsumeOnce(ButtonStyle2.PRIMARY),
    val isResListShow: ConsumeOnce<Boolean> = ConsumeOnce(true),
    val updateResListWhiteDot: ConsumeOnce<Boolean> = ConsumeOnce(false),
    val resourceListSelectItem: ConsumeOnce<ResourceItem> = ConsumeOnce(ResourceItem()),
    val autoRetouchUIStatus: ConsumeOnce<AutoRetouchIconStatus> = ConsumeOnce(AutoRetouchIconStatus(isSelected = false, isInitial = false, isShow = false)),
    val seekbarUIStatus: ConsumeOnce<RetouchItemSeekBarStatus> = ConsumeOnce(RetouchItemSeekBarStatus()),
    val resetUIStatus: ConsumeOnce<Boolean> = ConsumeOnce(false),
    val retryPrimaryResList: ConsumeOnce<Boolean> = ConsumeOnce(false),
    val isAllResourceInitialed: Boolean = false, //all resource setup complete
    val scaleUpSurfaceView: List<Float>? = null,
    val isAutoLoadingVisible: Boolean = false,
    val isShowBgAndMask: Boolean = false,
    val autoRetouchProgress: Int = 0,
    val shouldShowStar: Boolean = true,
)
