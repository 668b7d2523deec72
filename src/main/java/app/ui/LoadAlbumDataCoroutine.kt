/*
 * Queries media once. If the query throws or yields null, it returns silently; otherwise the
 * result goes to AlbumDataLoader on the main dispatcher.
 */
package app.ui

import android.content.Context

private suspend fun loadAlbumData(scene: MediaAlbumScene, context: Context) {
    val cloudAlbum = runCatching {
        MediaQueryHelper.queryMedia(context, false, -1, -1, null, true, true, false)
    }.getOrNull() ?: return
    CoroutineLauncher6.withContext(CoroutineDispatchers.mainDispatcher, AlbumDataLoader(scene, cloudAlbum, null))
}
