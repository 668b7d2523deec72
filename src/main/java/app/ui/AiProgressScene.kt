/*
 * Shows a progress overlay: it inflates the layout, sets the label text and Lottie animation, then
 * passes sizeData to ProgressTextObserver along with the number text view and the animation.
 * Afterwards it resizes the root view to the preview panel's current size, shifts it below the
 * status bar, and sends cancel taps to onFinish.
 */
package app.ui

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

/**
 * AI progress scene - displays progress with animation
 */
class AiProgressScene(
    val previewPanel: PreviewPanelApi?,
    sizeData: MutableLiveData<Int>,
    val onFinish: () -> Unit
) : Scene() {

    /**
     * Exposes the mutable constructor argument as read-only LiveData, so this scene only observes
     * the value and never writes it.
     */
    val sizeData: LiveData<Int> = sizeData

    init {
        disableSceneRestore()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ViewUtils5.inflate(inflater, R.layout.c2t, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tv = findViewById<TextView>(R.id.ayb)
        tv?.text = view.context.getString(R.string.kps)

        // Text view for number display
        val tv2 = view.findViewById<TuxTextView>(R.id.aya)

        // Lottie animation for visual effect
        val iv = findViewById<ProgressAnimationView>(R.id.ay9)
        iv?.setAnimation(R.raw.tux_lottie_common_creation_aiprogress_oral_large)

        // The observer is tied to this scene's lifecycle, so updates stop once the scene is
        // destroyed.
        sizeData.observe(this, ProgressTextObserver(tv2, this, iv))

        // Apply preview surface size
        when {
            previewPanel != null -> {
                // If the state or its value is null, no resize happens and the layout keeps its
                // inflated size.
                val textureView = previewPanel.getPreviewSizeState()?.getValue() as Size?
                if (textureView != null) {
                    LayoutSizer.resize(textureView.width, textureView.height, view)
                }
            }
        }

        // Apply status bar height as top offset
        when {
            // The top offset is skipped only when the gate level is neither 0 nor 1 and the screen
            // is small. For example, level 2 on a small screen gets no offset.
            UploadFeatureGate.getLevel() == 0 || UploadFeatureGate.getLevel() == 1 ||
                !EditorProNleUtils.isSmallScreen(requireSceneContext()) -> {
                val statusBarHeight = ScreenUtils.getStatusBarHeight(requireSceneContext())
                RtlUtils4.updateMargins(view, null, statusBarHeight, null, null, false, 29)
            }
        }

        val cancelButton = view.findViewById<TuxTextView>(R.id.ay8)
        when {
            // The tap only invokes onFinish; hiding or removing the scene is left to that
            // callback.
            cancelButton != null -> ViewUtils5.setClickListener(cancelButton, View.OnClickListener { onFinish() })
        }
    }
}
