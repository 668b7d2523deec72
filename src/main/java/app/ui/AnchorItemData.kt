package app.ui

import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.AnchorTransData

// 类
data class AnchorItemData(
    val data: AnchorTransData,
    val title: String,
    val urlModel: UrlModel?,
    val greyOut: Boolean?,
    val onClickAction: (() -> Boolean)?,
    val deleteAction: ((View) -> Unit)?
)
