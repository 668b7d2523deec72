/*
 * Builds a guide panel from an AIGCGuideConfig: a heavy title, a description whose links respond
 * to taps, confirm, close and reject buttons, and a video player. All binding happens in init,
 * either on a root view the caller passes in or, when root is null, on R.layout.py inflated into
 * this LinearLayout. The player is created lazily on its first access during that binding.
 */
package app.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.gamora.editor.ailive.widget.VideoPlayerView
import com.ss.android.ugc.tiktok.lite.R

class AIGCGuideView(
    val guideConfig: AIGCGuideConfig,
    val lifecycle: Lifecycle,
    var root: View?,
    context: Context
) :
    LinearLayout(context, null, 0) {

    val videoPlayerViewLazy = LazyFactory.create { VideoPlayerView(context) }

    private val videoPlayerView by videoPlayerViewLazy


    init {
        // A caller-supplied root is bound in place; inflation happens only when none is given.
        if (root == null) {
            root = ViewUtils.inflate(R.layout.py, ViewUtils.layoutInflaterFrom(context), this)
        }
        root?.let {
            it.findViewById<TuxTextView>(R.id.iz0)?.apply {
                typeface = getInstance(0f, 900, 28f, 0.4f, -6f)
                LJJJJ(32f)
                // The title is the configured string resource followed by one space.
                text = buildString { append(getStringOrEmpty(guideConfig.title)).append(' ') }
            }

            it.findViewById<TextView>(R.id.ix5)?.apply {
                // Without a link movement method, clickable spans in the description would not
                // respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = guideConfig.desc
            }

            it.findViewById<TextView>(R.id.cd7)?.apply {
                text = getStringOrEmpty(R.string.fj)
                ViewUtils.setOnClickListener({
                    guideConfig.onClickConfirm()
                }, this)
            }
            // In this view ci7 runs onClickClose and cd4 runs onClickReject.
            it.findViewById<TextView>(R.id.ci7)?.apply {
                text = getStringOrEmpty(R.string.fk)
                ViewUtils.setOnClickListener({
                    guideConfig.onClickClose()
                }, this)
            }
            it.findViewById<View>(R.id.cd4)?.let { closeView ->
                ViewUtils.setOnClickListener({
                    guideConfig.onClickReject()
                }, closeView)
            }

            // Bound last, using the cache path and then the URL.
            videoPlayerView.bind(it, guideConfig.videoCachePath, guideConfig.videoUrl)
        }
    }
}
