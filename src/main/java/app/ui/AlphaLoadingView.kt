/*
 * Hosts a transparent child frame and, when constructed, gets a PlayerController from
 * PlayerController.get with a Configuration and an AlphaListener, then attaches the child frame to
 * it as its alpha view. Callers then use playerController to start playback.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.live.alphaplayer.Configuration
import com.ss.android.ugc.aweme.live.alphaplayer.controller.PlayerController

class AlphaLoadingView(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Public and writable. It stays null when PlayerController.get returns null, because the
     * attach step runs only on a non-null controller.
     */
    var playerController: PlayerController? = null

    private val loadingView by lazyF {
        FrameLayout(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private val configuration by lazyF { Configuration(context) }

    init {
        addView(loadingView)
        loadingView.apply {
            playerController?.detachAlphaView(this@AlphaLoadingView)
            playerController?.release()
            // The ?.also runs attachAlphaView only on a non-null result.
            playerController = PlayerController.get(
                configuration,
                AlphaListener(context)
            )?.also {
                it.attachAlphaView(this)
            }
        }
    }
}
