/*
 * Builds the voice preview overlay. It gives the title a translucent vertical gradient and sizes
 * it to the preview video width. It also wires the icon to toggle playback and mirrors
 * showPlayIcon onto the icon's selected state. The view fields stay null until onViewCreated runs.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class IconTextFragment : BaseFragment2<VoicePreviewSceneStates, VoicePreviewSceneActions>() {
    var iconView: TuxIconView? = null
    var titleView: TuxTextView? = null
    var hasIcon = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = ViewUtils5.inflate(
        inflater,
        R.layout.ewv,
        container,
        false
    ) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The casts throw if the layout holds a different view type under these ids.
        iconView = requireViewById(R.id.la3) as TuxIconView
        titleView = requireViewById(R.id.zar) as TuxTextView

        // The gradient is 75% opaque with square corners, and it is resolved with the title's own
        // context.
        titleView?.background = BackgroundDrawableOptions().apply {
            colorAttr = R.attr.yj
            orientation = GradientOrientation.VERTICAL
            interpolator = GradientInterpolator.EASE_IN_OUT
            cornerRadius = 0f
            alpha = 0.75f
        }.build(titleView!!.context)

        // This non-null local is what the state lambda below captures.
        val titleView = this.titleView!!

        val videoWidth = sceneModel().state.previewInfo.videoSize.first
        // The first item of videoSize is used as the width, and 0 means it is not known yet.
        if (videoWidth != 0) {
            // The existing params are changed in place, then set again through ViewUtils5 so the
            // new width is applied.
            ViewUtils5.setLayoutParams(titleView, titleView.layoutParams.apply { this.width = videoWidth })
        }
        else {
            // Width is not known yet, apply it once the preview size arrives
            bindState(sceneModel(), VoicePreviewSceneStates::previewInfo) {
                // Each previewInfo delivery with a nonzero width resizes the title, so later size
                // changes are followed too.
                if (it.videoSize.first != 0) {
                    ViewUtils5.setLayoutParams(
                        titleView,
                        titleView.layoutParams.apply { this.width = it.videoSize.first })
                }
            }
        }
        ViewUtils5.setOnClickListener(View.OnClickListener {
            sceneModel().togglePlay()
        }, iconView)

        bindState(sceneModel(), VoicePreviewSceneStates::showPlayIcon) { showPlayIcon ->
            iconView?.isSelected = showPlayIcon
            // hasIcon turns true on the first showPlayIcon delivery and is never reset here.
            if (!hasIcon) {
                hasIcon = true
            }
        }

        bindState(sceneModel(), VoicePreviewSceneStates::voiceChangeStatus) {
        }
    }
}
