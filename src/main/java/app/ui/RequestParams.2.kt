package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * 发起创建时的参数。
 *
 * @see  ActionType
 */
data class RequestParams(
    val actionType: ActionType,
    val hasArticleSticker: Boolean? = null,
    val iconUrl: UrlModel? = null,
    val content: String? = null,
    val alreadyAdded: Boolean? = null,
    val initTitle: String? = null,
    val initLink: String? = null,
    val isCustomTitle: Boolean? = null,
    val isEditingPost: Boolean? = null
)
