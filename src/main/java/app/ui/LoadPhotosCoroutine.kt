/*
 * Builds a coroutine body that rewrites the view model's album list, marking as selected only the
 * albums whose title equals the current album name.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowViewModel
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched while TakoMenuWindowViewModel loads photos.
internal fun loadPhotosBlock(model: TakoMenuWindowViewModel): suspend CoroutineScope.() -> Unit = {
    val albumList = ArrayList<PhotoAlbumItem>()
    val albumName = model.albumNameLazy.value
    model.withState { state ->
        state.imageAlbumList?.forEach { item ->
            albumList.add(item.copy(isSelected = item.albumModel.title == albumName))
        }
        // Runs inside withState, so the copy comes from the current list; a null list becomes an
        // empty one.
        model.setState { copy(imageAlbumList = albumList) }
    }
}
