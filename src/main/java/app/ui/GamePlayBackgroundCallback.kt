/*
 * Receives the result of loading the full-screen game-play background bitmap for the given
 * component. On success it stores the bitmap, enables full screen and then calls onLoaded. Cancel
 * and failure only log and clear the edit view model's loading flag; they leave full screen as it
 * was and skip onLoaded.
 */
package app.ui

import android.graphics.Bitmap

import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinFullScreenGamePlayAssem

internal class GamePlayBackgroundCallback(
    private val assem: BulletinFullScreenGamePlayAssem,
    private val onLoaded: () -> Unit,
) : BitmapLoadCallback {
    override fun onSuccess(bitmap: Bitmap) {
        assem.backgroundBitmap = bitmap
        assem.fullScreenEnabled = true
        BulletinLogger.logBoard("GamePlay background loaded on demand")
        onLoaded()
    }

    override fun onProgress(percent: Float) = Unit

    override fun onCanceled() {
        BulletinLogger.logBoardVerbose("GamePlay background load canceled")
        assem.editViewModel.loading = false
    }

    override fun onFailed(throwable: Throwable?) {
        BulletinLogger.logBoardVerbose(
            "GamePlay background load failed: ${throwable?.message}"
        )
        assem.editViewModel.loading = false
    }
}
