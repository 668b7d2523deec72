/*
 * Shows a playground entry screen. The close icon displays live camera frames, and the title and
 * action button name either the live or the non-live mode, chosen by isLive. Tapping the action
 * button runs onDismissCallback. The scene also acts as its own JediViewHost.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

class PlaygroundEntryScene(private val isLive: Boolean, private val sceneConfig: LiveCameraApi, private val onDismissCallback: () -> Unit) : Scene(), JediViewHost {
    private var closeIcon: ImageView? = null
    private var titleView: TextView? = null
    private var actionButton: ActionButton2? = null
    private var footerView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without attaching it to container, because the Scene framework adds
        // it itself.
        return inflater.inflate(R.layout.i4m, container, false)
    }

    override fun onViewCreated(view: View, sceneView: Bundle?) {
        super.onViewCreated(view, sceneView)
        closeIcon = findViewById<ImageView>(R.id.ggo)
        titleView = findViewById<TextView>(R.id.puk)
        actionButton = findViewById<ActionButton2>(R.id.xvw)
        footerView = findViewById<View>(R.id.t3j)

        // Each frame from cameraEvents, observed for the scene's lifecycle, is set on the icon in
        // a coroutine on lifecycleScope. The dark grey background is visible until the first frame
        // arrives.
        closeIcon?.apply {
            setBackgroundColor(Color.DKGRAY)
            val scope = this@PlaygroundEntryScene.lifecycleScope
            sceneConfig.cameraEvents().observe(this@PlaygroundEntryScene) { frame ->
                scope.launch { setImageBitmap(frame) }
            }
            setOnClickListener { }
        }

        // When isLive is true, gy9 is the argument to the h0w format string; otherwise gy_ is.
        titleView?.text = getString(
            R.string.h0w,
            if (isLive) AppResources.getString(R.string.gy9) else AppResources.getString(R.string.gy_)
        )

        actionButton?.apply {
            // This makes the same choice as the title with the condition inverted, so the title
            // and the button always name the same mode.
            val strId = if (!isLive) R.string.gy_ else R.string.gy9
            text = getString(R.string.h0y, AppResources.getString(strId))

            setOnClickListener {
                onDismissCallback()
            }

            // GradientDrawable clamps the corner radius to half the shorter side, so 200dp gives
            // fully rounded ends on any button up to 400dp tall.
            background = GradientDrawable().apply {
                setColor(R.attr.ys.asThemedColor())
                cornerRadius = 200.dp2pxf
            }
        }

        footerView?.applyStatusBarPadding()
    }

    /**
     * Every host property returns the scene itself, so this one object is the lifecycle owner, the
     * receiver and both holders.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val receiver: ViewReceiver
        get() = this

    override val receiverHolder: ReceiverHolder<IdentitySubscriber>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    /**
     * The view model's state from bG2 is passed straight to block, and block's result is returned.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(viewModel: VM1, block: (S1) -> R): R =
        block(viewModel.bG2())
}
