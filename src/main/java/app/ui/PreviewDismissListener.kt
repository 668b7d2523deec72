/*
 * Restores the header page after a preview dialog closes. It clears the dialog flags, tells
 * onDialogResult the dialog is gone at this position and drops the page selection listener. It
 * then reattaches the in-page TextureView surface to the player, marks the adapter dismissed and
 * releases its binding.
 */
package app.ui

import android.content.DialogInterface
import android.view.Surface
import android.view.TextureView
import com.ss.android.ugc.tiktok.lite.R

class PreviewDismissListener(
    val owner: HeaderPagerAdapter2,
    val position: Int,
    val originData: GalleryDataSource,
    val pageSelect: OnPageSelectedListener
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        owner.isDialogOpen = false
        owner.viewModel?.dialogShowing = false
        owner.onDialogResult?.invoke(false, position)
        originData.pageSelectListeners.remove(pageSelect)
        // The surface is reattached only if the video layout, its TextureView and a surface
        // texture all exist.
        owner.videoLayout?.findViewById<TextureView>(R.id.video_surface)?.let { view ->
            view.surfaceTexture?.let {
                PdpVideoPlayer.attachSurface(owner.player, Surface(it))
                val player = owner.player
                player.surfaceTexture = it
                if (player.isPlaying()) {
                    player.resume()
                } else if (player.playerState == PlayerState.PLAYER_PAUSE) {
                    player.resume()
                    player.pause()
                }
            }
        }
        owner.dismissed = true
        owner.binding?.release()
    }
}
