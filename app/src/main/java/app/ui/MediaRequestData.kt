/*
 * Pairs a request parameter with its media list; withMediaList swaps the list but keeps the
 * parameter.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

data class MediaRequestData(
    val param: MediaRequestParam,
    val mediaModelList: MutableList<MediaModel>,
) {
    fun withMediaList(list: MutableList<MediaModel>) = MediaRequestData(param, list)
}
