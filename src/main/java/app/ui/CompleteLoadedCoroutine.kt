/*
 * Registers a play-complete callback for url on the owner's media player manager, forwarding the
 * flag and url to owner.onCompleteImpl when that is set.
 */
package app.ui

import com.ss.android.ugc.aweme.music.service.IMediaPlayerManagerService

class CompleteLoadedCoroutine(
    private val owner: ImageMediaBoxOwner,
    private val url: String
    ) {
    suspend operator fun invoke() {
        TraceLogger.begin("ImageMediaBoxPlayer@a827.<init>$1$onCompleteLoaded$1")
        val mediaPlayerManager: IMediaPlayerManagerService? = owner.mediaPlayerManager.value
        // A null manager means no callback is registered at all.
        if (mediaPlayerManager != null) {
            mediaPlayerManager.setPlayCompleteCallback(
                url
            ) { b, url ->
                owner.onCompleteImpl?.invoke(
                    b,
                    url
                )
            }
        }
        TraceLogger.end("ImageMediaBoxPlayer@a827.<init>$1$onCompleteLoaded$1")
    }
}
