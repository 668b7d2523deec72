/*
 * Wraps found LiveEffect items, a need-more flag and a search id as a SealedResult.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

data class SearchStickerList<T>(
    val effectList: List<LiveEffect>,
    val byNeedMore: Boolean,
    val searchId: String,
) : SealedResult<T>()
