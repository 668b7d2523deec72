/*
 * Media refresh payload tagged with an album key; unlike the identity-based variants, its
 * data-class equality compares list elements with equals.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel

data class  AlbumMediaRefreshData(val mediaModelList: List<TikTokMediaModel> = mutableListOf(),
                                  val albumKey: String = "", val allRefresh: Boolean = true) {

    override fun toString(): String {
        return "MediaRefreshData(mediaModelList=$mediaModelList, albumKey=$albumKey, allRefresh=$allRefresh)"
    }
}
