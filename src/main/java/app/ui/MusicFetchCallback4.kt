/*
 * Filters a fetched AVMusic before passing it on. In commerce-only mode, non-commerce music is
 * dropped, and music the account service rejects against presenter.pendingMusic is dropped too. A
 * null result or an error calls the optional onEmpty.
 */
package app.ui

import app.account.AccountService
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.internal.AVCommerceServiceImpl

class MusicFetchCallback4(
    private val presenter: RecordPresetPresenter,
    private val onMusic: (AVMusic) -> Unit,
    private val onEmpty: (() -> Unit)?,
) : MusicCallbackApi {

    override fun onError(e: Exception) {
        onEmpty?.invoke()
    }

    override fun onSuccess(music: AVMusic?) {
        if (music != null) {
            // Rejected music returns without calling onEmpty, so the caller hears nothing in that
            // case.
            if (AVCommerceServiceImpl.getInstance().isCommerceMusicOnly() && !music.isCommerceMusic()
                || !AccountService.instance.isMusicAvailable(music, presenter.pendingMusic)) {
                return
            }
            onMusic(music)
        } else {
            val noMusicCallback = onEmpty
            if (noMusicCallback != null) {
                noMusicCallback()
            }
        }
    }
}
