/*
 * Shows a cover image under two gradient shadows and keeps it in step with the intro background
 * state and a player control. onActivityCreated finds the views, paints the shadows, attaches a
 * cover event listener to the player control, and subscribes while STARTED. The play-finish flag
 * goes to the player, and the mask mode sets the cover image height. A separate player event
 * listener sends actions to show the video layer, remove the cover and enable play finish.
 * createShadowDrawable builds the shadows with GradientDrawable positions on Android Q and later,
 * and with a LinearGradient shader earlier.
 */
package app.ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

class CoverFragment : BaseFragment<
    IntroBackgroundState,
    AITheaterProfileIntroBackgroundAction
    >() {
    // All four views stay null until onActivityCreated looks them up.
    var coverImage: SmartImageView? = null
    var container: FrameLayout? = null
    var bottomShadow: View? = null
    var topShadow: View? = null

    // The player control is built on first access; onActivityCreated reaches it when it sets the
    // event listener.
    val viewModelLazy = lazy {
        PlayerControl2()
    }

    val viewModel: PlayerControl2
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return inflater.inflate(R.layout.erd, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        coverImage = findViewById(R.id.cxh)
        container = findViewById(R.id.cxw)
        bottomShadow = findViewById(R.id.cxk)
        topShadow = findViewById(R.id.cxi)

        // With BOTTOM_TOP the gradient starts transparent at the bottom edge and reaches opaque
        // black at the top edge. For example, on the shader path with 138dp, the lowest
        // 138×0.17≈23.5dp stays clear.
        bottomShadow?.background = createShadowDrawable(
            orientation = GradientDrawable.Orientation.BOTTOM_TOP,
            height = 138.dp,
        )

        // TOP_BOTTOM keeps the top 362×0.17≈61.5dp clear, then darkens toward the bottom edge of
        // the 362dp span.
        topShadow?.background = createShadowDrawable(
            orientation = GradientDrawable.Orientation.TOP_BOTTOM,
            height = 362.dp,
        )

        viewModel.setEventListener(CoverEventListener(this))
        stateStore().state(IntroBackgroundPlayerStateProperty).LJIIIZ(this, Lifecycle.State.STARTED) {
        }
        // Each emitted flag is passed straight to the player control.
        stateStore().state(IntroBackgroundPlayFinishEnableProperty).LJIIIZ(this, Lifecycle.State.STARTED) {
            viewModel.setPlayFinishEnabled(it)
        }
        stateStore().state(IntroBackgroundMaskHeightModeProperty).LJIIIZ(this, Lifecycle.State.STARTED) {
            // The mode only changes the cover image's layout height; the shadows are untouched.
            when (it) {
                MaskHeightMode.FULL -> {
                    coverImage?.updateLayoutParams {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }

                MaskHeightMode.WRAP_CONTENT -> {
                    coverImage?.updateLayoutParams {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        }
    }

    val uiLazy = lazy {
        FeedIntroUI()
    }

    val ui: FeedIntroUI
        get() = uiLazy.value

    val listener = object : PlayerEventListener {
        override fun onPlayPrepared(video: Video?, requestId: String?) {
            // While the UI reports a hidden enter mode, a prepared video does not switch layers or
            // enable play finish.
            if (ui.hasHiddenEnterMode()) return

            // These three actions are sent in this order: first show the video layer, then remove
            // the cover, then enable play finish.
            this@CoverFragment.sendAction(IntroComponentAPI.Ext::ShowVideoLayer)
            this@CoverFragment.sendAction(IntroComponentAPI.Ext::RemoveCoverLayer)
            this@CoverFragment.sendAction(IntroComponentAPI.Ext::EnablePlayFinish)
        }

        override fun onPlayStartLoad(playerState: Int) {
            if (ui.hasHiddenEnterMode()) return
        }

        // Release and end enable play finish whatever the enter mode, unlike onPlayPrepared.
        override fun onPlayReleased(playedRangeList: MutableList<IntArray>?) {
            this@CoverFragment.sendAction(IntroComponentAPI.Ext::EnablePlayFinish)
        }

        override fun onPlayEnd(playedList: MutableList<IntArray>?) {
            this@CoverFragment.sendAction(IntroComponentAPI.Ext::EnablePlayFinish)
        }
    }

    fun createShadowDrawable(
        orientation: GradientDrawable.Orientation,
        height: Float
    ): Drawable {
        // 0x00000000 is fully transparent and -0x1000000 equals 0xFF000000, opaque black. With the
        // positions below, the first 17% stays transparent and then fades to black at the end.
        val colorInts = intArrayOf(
            0x00000000,
            0x00000000,
            -0x1000000,
        )
        val positions = floatArrayOf(
            0F,
            0.17F,
            1F,
        )
        // GradientDrawable.setColors with an offsets array exists only from API 29 (Q). On Q and
        // later the gradient scales to the view's bounds and height is not used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable().apply {
                setOrientation(orientation)
                setColors(colorInts, positions)
            }
        } else {
            // The gradient runs along a vertical line at half the screen width, in pixel
            // coordinates from yStart to yEnd. CLAMP keeps the end colors past that range, so
            // anything below a TOP_BOTTOM height stays opaque black.
            val x = ScreenUtils.getScreenWidth(requireSceneContext()).toFloat() / 2
            val yStart = if (orientation == GradientDrawable.Orientation.BOTTOM_TOP) {
                height
            } else {
                0F
            }
            val yEnd = if (orientation == GradientDrawable.Orientation.BOTTOM_TOP) {
                0F
            } else {
                height
            }
            val shader = LinearGradient(
                x,
                yStart,
                x,
                yEnd,
                colorInts,
                positions,
                Shader.TileMode.CLAMP,
            )
            ShapeDrawable(RectShape()).apply {
                paint.shader = shader
            }
        }
    }
}
