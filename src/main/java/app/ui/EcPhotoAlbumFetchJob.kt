/*
 * Loads album media for the view model, then hands the items and callback to a continuation run on
 * the IO dispatcher. Everything is wrapped in a trace section.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.EcPhotoSearchAlbumVM
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

class EcPhotoAlbumFetchJob(
    private val vm: EcPhotoSearchAlbumVM,
    private val context: Context,
    private val callback: (List<MediaModel>) -> Unit
) {
    suspend fun run() {
        TraceHelper.beginSection("EcPhotoSearchAlbumVM@fd2.fetchAlbum\$1")
        val items = vm.loadAlbumMedia(context)
        // A null load ends the trace early, and the callback never runs.
        if (items == null) {
            TraceHelper.endSection("EcPhotoSearchAlbumVM@fd2.fetchAlbum\$1")
            return
        }
        val mainDispatcher = CoroutineDispatchers.mainDispatcher
        val ioDispatcher = IoDispatcher.ioDispatcher
        // The continuation receives the loaded items and the callback, and its final argument is
        // null.
        val continuation = EcPhotoAlbumFetchContinuation(vm, items, callback, null)
        // The trace section ends only after this IO-dispatched work returns.
        CoroutineLauncher6.withContext(ioDispatcher, continuation)
        TraceHelper.endSection("EcPhotoSearchAlbumVM@fd2.fetchAlbum\$1")
    }
}
