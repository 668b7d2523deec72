/*
 * Carries a cutout panel fetch outcome: success flag, items, optional error code and message.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

data class CutoutPanelResourceResult(
    val isSuccess: Boolean,
    val cutoutResourceList: List<ResourceItem>,
    val errorCode: Int?,
    val errorMsg: String
)
