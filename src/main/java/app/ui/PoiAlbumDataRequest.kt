/*
 * Fetches album data for the model's albumId through its operator, and stores the response as
 * Success or the error as Fail in the model state, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.album.PoiAlbumPageApi
import com.ss.android.ugc.aweme.poi.album.PoiAlbumViewModel

class PoiAlbumDataRequest(private val model: PoiAlbumViewModel) {
    suspend fun invokeSuspend() {
        TraceSection.begin("PoiAlbumViewModel@897e.requestAlbumData\$1\$2")
        try {
            System.currentTimeMillis()
            val inst = (model.operatorHolder.value as OperatorHolder).operator as PoiAlbumOperatorApi
            // A null albumId becomes an empty string and is still requested.
            val albumId = model.albumId.orEmpty()
            val response = inst.fetchAlbumData(albumId) as PoiAlbumPageApi.PoiAlbumResponse
            model.setState {
                copy(
                    albumInfo = Success(
                        response))
            }
        } catch (e: Throwable) {
            // Any failure, including a failed cast, becomes Fail state instead of being thrown, so
            // the trace end below runs on both paths.
            model.setState {
                copy(albumInfo = Fail(e))
            }
        }
        TraceSection.end("PoiAlbumViewModel@897e.requestAlbumData\$1\$2")
    }
}
