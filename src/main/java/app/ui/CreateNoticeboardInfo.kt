/*
 * Holds the inputs for creating a noticeboard as one data record, mostly read-only.
 */
package app.ui

import java.lang.ref.WeakReference

/**
 * Only imagePath and updateResultCallback are mutable; the listener is held through a
 * WeakReference, so its get() can return null.
 */
data class CreateNoticeboardInfo(
    val mediaNodeId: String,
    var imagePath: String,
    val position: ToolSource,
    val backgroundType: BackgroundType,
    val topText:String,
    val noticeboardDialogCallbackRef: WeakReference<NoticeboardActionListener>?,
    val cloudDraftRecord: CloudDraftRecord?,
    val source: CanvasInfo2,
    val templateId: Long?,
    val draftId: String,
    val playTrafficData: ShowdownCallback?,
    val officialMaterialType : Int = 0,
    val imageLocalPath: String? = null,
    var updateResultCallback: ((Boolean) -> Unit)? = null
)
