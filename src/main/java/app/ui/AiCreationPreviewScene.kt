/*
 * Fragment that previews an AI-creation result: it picks between a loading area, a placeholder and
 * a card, sizes the card to an aspect ratio, and drives a looping video engine. Views and the
 * engine come from lazy holders; view accessors are cast nullable and every use is null-checked.
 * onActivityCreated wires views, observers and the engine once the layout is inflated, while
 * onPause, onResume and onDestroyView control playback and release. hasPrompt() is the single
 * switch tying card visibility to whether pause and resume touch the engine.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import app.ui.click2.GroupChatClickListener2
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.AwS585S0100000_23

class AiCreationPreviewScene : BaseFragment2<PreviewStates, ContentState>() {

    val loadingView: DeferredValue2 = LazyFactory2.create(AwS550S0100000_23(this, 143))
    val promptContainer: DeferredValue2 = LazyFactory2.create(AwS550S0100000_23(this, 146))
    val cardView: DeferredValue2 = LazyFactory2.create(AwS550S0100000_23(this, 142))
    val placeholderView: DeferredValue2 = LazyFactory2.create(AwS550S0100000_23(this, 140))
    val titleView: DeferredValue2 = LazyFactory2.create(AwS550S0100000_23(this, 141))
    val tipsView: DeferredValue2 = LazyFactory2.create(AwS550S0100000_23(this, 144))
    val videoEngineLazy: DeferredValue2 = LazyFactory2.create(AwS550S0100000_23(this, 145))

    /**
     * Assigned in onActivityCreated only when the loading container exists; it holds the avatar
     * stack added to that container.
     */
    var previewContainer: PreviewContainer? = null
    var isPlayerReady: Boolean = false
    var isPaused: Boolean = false

    /**
     * All engine access goes through videoEngineLazy, so configuration, pause, resume and release
     * act on whatever that holder returns.
     */
    fun getVideoEngine(): TTVideoEngine {
        return videoEngineLazy.getValue() as TTVideoEngine
    }

    /**
     * True when the state's prompt is non-empty; this chooses the card over loading or placeholder
     * and gates pause and resume.
     */
    fun hasPrompt(): Boolean {
        return this.stateHolder.getState().prompt.length > 0
    }

    // Fits the card into the free area while keeping the given width/height ratio.
    fun updateCardSize(width: Int, height: Int) {
        // A zero or negative side would give a zero or infinite ratio, so such calls change
        // nothing.
        if (width <= 0 || height <= 0) return

        val cardView = cardView.getValue() as CardView? ?: return
        val ctx = this.sceneContext ?: return

        val screenWidth = ctx.resources.displayMetrics.widthPixels
        val density = ctx.resources.displayMetrics.density

        val layoutParams = cardView.layoutParams
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        val topMargin = marginLayoutParams?.topMargin ?: 0
        val bottomMargin = marginLayoutParams?.bottomMargin ?: 0
        val verticalMargins = topMargin + bottomMargin

        val rootView = mView
        // Falls back to 300 dp converted to pixels when the root view is not a ViewGroup.
        val parentHeight = if (rootView is ViewGroup) rootView.height else (300 * density).toInt()
        val availableHeight = parentHeight - verticalMargins
        val maxWidth = screenWidth - (horizontalPadding * 2)

        val ratio = width.toFloat() / height

        val resultWidth: Int
        val resultHeight: Int

        // Shapes wider than the screen fill maxWidth and derive the height; others fill
        // availableHeight and derive the width. Example: a 1080x1920 screen, no margins and
        // maxWidth 1008 (if horizontalPadding were 36): 16:9 gives ratio 1.78 > 0.5625, so height
        // = 1008 / 1.78 = 567 and width = 1008.
        if (ratio > screenWidth / availableHeight.toFloat()) {
            resultHeight = (maxWidth / ratio).toInt()
            resultWidth = maxWidth
        } else {
            resultWidth = (availableHeight.toFloat() * ratio).toInt()
            resultHeight = availableHeight
        }

        // Each side is clamped on its own, so the card never exceeds maxWidth or availableHeight.
        val finalWidth = if (resultWidth <= maxWidth) resultWidth else maxWidth
        val finalHeight = if (resultHeight <= availableHeight) resultHeight else availableHeight

        val finalParams = cardView.layoutParams
        // Calls that produce the current size skip setLayoutParams entirely.
        if (finalParams.width != finalWidth || finalParams.height != finalHeight) {
            finalParams.width = finalWidth
            finalParams.height = finalHeight
            ViewUtils5.setLayoutParams(cardView, finalParams)
        }
    }

    /**
     * Three outcomes, with 0 and 8 matching View.VISIBLE and View.GONE: a prompt shows only the
     * card; no prompt, no avatars and an empty or null media URL show only the placeholder; every
     * other case shows only the loading area.
     */
    fun updatePreviewVisibility() {
        if (this.hasPrompt()) {
            val loading = loadingView.getValue() as FrameLayout?
            if (loading != null) {
                ViewUtils5.setFrameVisibility(8, loading)
            }
            val placeholder = placeholderView.getValue() as View?
            if (placeholder != null) {
                ViewUtils5.setViewVisibility(8, placeholder)
            }
            val cardView = cardView.getValue() as CardView?
            if (cardView != null) {
                ViewUtils5.setCardVisibility(cardView, 0)
            }
            return
        }

        val cardView = cardView.getValue() as CardView?
        if (cardView != null) {
            ViewUtils5.setCardVisibility(cardView, 8)
        }

        if (this.stateHolder.getState().avatars.items.isEmpty()) {
            val url = this.stateHolder.getState().mediaModel.getUrl()
            if (url == null || url.length == 0) {
                val loading = loadingView.getValue() as FrameLayout?
                if (loading != null) {
                    ViewUtils5.setFrameVisibility(8, loading)
                }
                val placeholder = placeholderView.getValue() as View?
                if (placeholder != null) {
                    ViewUtils5.setViewVisibility(0, placeholder)
                    return
                }
                return
            }
        }

        val loading = loadingView.getValue() as FrameLayout?
        if (loading != null) {
            ViewUtils5.setFrameVisibility(0, loading)
        }
        val placeholder = placeholderView.getValue() as View?
        if (placeholder != null) {
            ViewUtils5.setViewVisibility(8, placeholder)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Visibility is settled before observers attach, so the first frame matches the current
        // state.
        this.updatePreviewVisibility()

        val titleText = this.stateHolder.getState().chooseActorText
        if (titleText != null) {
            val text = titleText.create()
            if (text != null) {
                val titleView = titleView.getValue() as TextView?
                titleView?.text = text
            }
        }

        mView.addOnLayoutChangeListener(LayoutChangeListener(this, 0))
        // Sizes the card for a 9:16 portrait ratio right away, after the layout-change listener is
        // registered.
        this.updateCardSize(9, 16)

        val loadingContainer = loadingView.getValue() as ViewGroup?
        if (loadingContainer != null) {
            // The avatar stack sits inside the loading area, so it is seen only when
            // updatePreviewVisibility shows that area.
            val container = PreviewContainer()
            val builder = EmptyConfigBuilder()
            builder.build()
            loadingContainer.context

            previewContainer = container
            container.avatarStack = AvatarStackView7(loadingContainer.context)
            loadingContainer.addView(container.avatarStack)
        }

        val promptTextView = promptContainer.getValue() as FrameLayout?
        if (promptTextView != null) {
            // The 13 dp shift is negated in right-to-left layouts so it mirrors with the text
            // direction.
            val isRtl = RtlUtils4.isRtl(promptTextView.context)
            val padding = DpConverter2.dp(13)
            val offsetX = if (isRtl) -padding else padding
            ViewUtils5.setOffsetX(promptTextView, offsetX)

            val clickListener = GroupChatClickListener2(this, 2)
            ViewUtils5.setClickListener(clickListener, promptTextView)
        }

        // All four observers deliver updates only while the lifecycle is at least STARTED.
        this.observeProperty(
            this.stateHolder,
            MediaModelAltProperty,
            Lifecycle.State.STARTED,
            AwS585S0100000_23(this, 50)
        )
        this.observeProperty(
            this.stateHolder,
            AvatarsProperty,
            Lifecycle.State.STARTED,
            AwS585S0100000_23(this, 51)
        )
        this.observeProperty(
            this.stateHolder,
            PreviewStateProperty,
            Lifecycle.State.STARTED,
            AwS585S0100000_23(this, 52)
        )
        this.observeProperty(
            this.stateHolder,
            ShowPreviewXProperty,
            Lifecycle.State.STARTED,
            AwS585S0100000_23(this, 53)
        )

        // Playback loops, the remaining option calls use engine-specific codes, and the listener
        // is attached after configuration.
        val engine = this.getVideoEngine()
        engine.LJJLJLI("AICreationPreviewScene")
        engine.setLooping(true)
        engine.setIntOption(199, 1)
        engine.setIntOption(4, 0)
        engine.LJIIL(true)

        val listener = VideoEngineListener(this)
        engine.LJJJLL(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // inflater!! throws when null; the layout is not attached to container because the
        // fragment framework attaches the returned view.
        return ViewUtils5.inflate(inflater!!, R.layout.ky, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The engine is released together with the view, after the superclass teardown.
        this.getVideoEngine().release()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume act only when hasPrompt() holds, the same condition under which the
        // card is shown, and only for the engine state values checked here.
        if (this.hasPrompt() && this.getVideoEngine().LJIILJJIL() == 1) {
            this.getVideoEngine().pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.hasPrompt() && this.getVideoEngine().LJIIJJI() && this.getVideoEngine().LJIILJJIL() == 2) {
            this.getVideoEngine().play()
        }
    }

    companion object {

        @JvmField
        val horizontalPadding: Int = DimensionUtils2.dpToPx(DpConverter2.dp(12))
    }
}
