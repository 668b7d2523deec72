/*
 * Copies loaded media into TikTokMediaModel objects, groups them into album items by album class
 * and hands the list to the fragment's recycler view. An item labelled with the fragment's
 * allLabel holds every kept model and always comes first. One item per distinct album class
 * follows, in first-seen order, and the fragment's albumsByName map is rebuilt to point at them.
 * Finally the album matching albumKey is shown, or else the first item.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

/**
 * 处理载入的媒体数据，按相册分组并刷新列表
 */
internal fun loadAlbumData(albumFragment: MvChooseAlbumFragment, models: List<MediaModel>) {
    val fragment = albumFragment
    // Returns without changing anything when the fragment has no activity.
    fragment.mActivity ?: return
    val models = models.mapNotNull {
        val path = it.path
        // Models with a null or empty path are dropped, so they appear in no album.
        if (path.isNullOrEmpty()) return@mapNotNull null
        val newModel = TikTokMediaModel(it.id).apply {
            this.path = path
            relativePath = it.relativePath
            fileName = it.fileName
            localUri = it.localUri
            albumClass = it.albumClass
            date = it.date
            type = it.type
            subType = it.subType
            duration = it.duration
            fileSize = it.fileSize
            // mimeType is copied only when non-null, otherwise the new model keeps its own value.
            it.mimeType?.let { mime -> mimeType = mime }
            thumbnail = it.thumbnail
            width = it.width
            height = it.height
            modify = it.modify
            aigcInfo = it.aigcInfo
        }
        newModel
    }
    val filterModels = models
    val filterIds = filterModels.mapTo(HashSet()) { it.id }

    fragment.albumsByName.clear()
    val albums = mutableListOf<MediaSelectionItem>()
    val album = MediaSelectionItem(fragment.allLabel, filterModels.toMutableSet(), DispatchLambda24(fragment, 38))
    albums.add(album)
    for (model in filterModels) {
        // A null or empty album class maps to the empty-string key, so all such models share one
        // item.
        val albumName = if (TextUtils.isEmpty(model.albumClass)) "" else model.albumClass
        var item = fragment.albumsByName[albumName]
        if (item == null) {
            item = MediaSelectionItem(albumName, mutableSetOf(), DispatchLambda24(fragment, 37))
            albums.add(item)
            fragment.albumsByName[albumName] = item
        }
        item.items.add(model)
    }
    fragment.recyclerView?.state?.setItems(albums, null)
    (albums.firstOrNull { it.key == fragment.albumKey } ?: albums.getOrNull(0))?.let { fragment.showAlbum(it, false) }
}
