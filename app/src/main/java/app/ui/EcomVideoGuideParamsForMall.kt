/*
 * Immutable holder of six strings, a go-back flag, and two nullable fields: a back-button image
 * model and an attached product id.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ImageUrlModel

data class EcomVideoGuideParamsForMall constructor(
    val schema: String,
    val previousPage: String,
    val mallExtraInfo: String,
    val diversionParams: String,
    val suggestGuideParams: String,
    val diversionConfig: String,
    val canGoBack: Boolean,
    val backBtnAvatar: ImageUrlModel?,
    val attachProductId: String?
)
