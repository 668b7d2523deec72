/*
 * Runs the chat creation preview screen: it inflates the layout, styles the close, download and
 * post controls, and forwards their clicks to the CreationChatPreviewActions obtained from
 * BaseFragment. After setup in onActivityCreated, state-holder subscriptions tied to the STARTED
 * lifecycle map single fields of CreationChatPreviewStates onto view visibility, the shown image
 * URL and completion feedback on the buttons. The page field switches between a loading animation
 * with a back icon and the gesture-enabled image view. A boot trace opened in onCreateView is
 * closed in onResume. The companion helpers swap a button's start icon between a spinning drawable
 * and a static resource, tracking the spinner through a view tag.
 */
package app.ui

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.RawRes
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

internal class CreationChatPreviewFragment : BaseFragment<CreationChatPreviewStates, CreationChatPreviewActions>() {
    /**
     * Views are looked up lazily without synchronization, so they must be first touched on the
     * main thread after the layout exists; any of them may be null, which is why each use below
     * goes through a safe call.
     */
    private val gestureView by lazy(LazyThreadSafetyMode.NONE) { findById<View>(R.id.bk0) }
    private val closeIconView by lazy(LazyThreadSafetyMode.NONE) { findById<TuxIconView>(R.id.c30) }
    private val iconView by lazy(LazyThreadSafetyMode.NONE) { findById<TuxIconView>(R.id.bv7) }
    private val lottieView by lazy(LazyThreadSafetyMode.NONE) { findById<PreviewAnimationView>(R.id.bjo) }
    private val downloadButton by lazy(mode = LazyThreadSafetyMode.NONE) { findById<TuxButton>(R.id.hq3) }
    private val postButton by lazy(mode = LazyThreadSafetyMode.NONE) { findById<TuxButton>(R.id.g7v) }

    public override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): ViewGroup {
        // Paired with the finish call in onResume, so the trace spans layout inflation through the
        // first resume.
        PreviewTrace.start("ai_chat_preview_boot_duration")
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        return inflater.inflate(R.layout.bh7, viewGroup, false) as ViewGroup
    }

    public override fun onResume() {
        super.onResume()
        PreviewTrace.finish("ai_chat_preview_boot_duration")
    }

    public override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        this.lottieView?.let {
            it.setAnimation(R.raw.tux_lottie_common_creation_ailoading_oral_large)
        }
        this.lottieView?.apply {
            // Sets the animation to its first frame after the raw resource is loaded.
            this.progress = 0F
        }
        // Builds a two-layer drawable: a 36 by 36 rounded background under a 20 by 20 x-mark icon;
        // LayerDrawable draws the array in order, so the icon sits on top.
        this.closeIconView?.let { iconView ->
            val solidColor = GradientDrawableBuilder().also { builder ->
                builder.width = 36.dp
                builder.height = 36.dp
                builder.cornerRatio = 200.dp.toFloat()
                builder.color = R.attr.yr
            }.build(iconView.context)

            val pathColor = IconDrawableBuilder().also { builder ->
                builder.width = 20.dp
                builder.height = 20.dp
                builder.icon = R.raw.icon_x_mark
                builder.color = R.attr.z_
            }.build(iconView.context)

            iconView.setImageDrawable(LayerDrawable(arrayOf(solidColor, pathColor)))
        }
        this.closeIconView?.clickListener {
            getActions().onBackAction.invoke()
        }
        this.downloadButton?.let { button ->
            button.text = AiChatStrings.format(ChatPreviewText.DOWNLOAD_BUTTON_TEXT)
            // On each variant change, applySpinner installs or reuses a spinning start icon.
            button.setOnVariantChangedListener(::applySpinner)
            button.isCapsule = false
        }
        this.downloadButton?.let { button ->
            button.clickListener { appContext ->
                getActions().onSaveAction.invoke(appContext)
            }
        }
        this.postButton?.let { button ->
            val text = ChatPreviewText.fromResId(getStateHolder().state.postBtnText ?: R.string.coo)
            button.text = AiChatStrings.format(text)
            button.iconTintColorId = R.attr.yj
            button.textColorId = R.attr.yj

            // One resolved color per variant, with an unresolved attribute becoming 0. The
            // listener below indexes this array by variant ordinal, so any ordinal above 2 would
            // throw.
            val ids = intArrayOf(
                AttrColors.resolve(R.attr.cp, button.context) ?: 0,
                AttrColors.resolve(R.attr.cb, button.context) ?: 0,
                AttrColors.resolve(R.attr.cd, button.context) ?: 0,
            )

            // For example, a variant with ordinal 1 tints the icon with the color resolved from
            // R.attr.cb.
            button.setOnVariantChangedListener { variant -> button.iconTintColorId = ids[variant.ordinal] }
            button.isCapsule = false
            // Uses the default post icon when the state gives none.
            button.buttonStartIcon = getStateHolder().state.postBtnIcon ?: R.raw.icon_post
        }

        // The layout listener is added to the download button's tree observer and also passed to
        // ObserverListeners together with its listener type.
        val layoutListener = PreviewLayoutListener(this, 0)
        val view: View? = this.downloadButton
        view?.viewTreeObserver?.let { observer ->
            observer.addOnGlobalLayoutListener(layoutListener)
            ObserverListeners.register(observer, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        this.postButton?.let { button ->
            button.clickListener { appContext ->
                getActions().onPostAction.invoke(appContext)
            }
        }
        // The gesture listener is set only when asPreviewView yields a view; its callbacks go to a
        // ScaleExitListener bound to this fragment.
        this.gestureView.asPreviewView?.setGestureListener(ScaleExitListener(this))
        // Each forEach below selects one state field and runs its action with that value while the
        // lifecycle is at least STARTED; 0 and 8 are View.VISIBLE and View.GONE.
        getStateHolder().forEach(mode = Lifecycle.State.STARTED, transform = { state: CreationChatPreviewStates ->
            state.showSavePostButton
        }, action = {
            val button = this.downloadButton ?: return@forEach
            val visibility = if (it) {
                0
            } else {
                8
            }
            button.visibility = visibility
        })
        getStateHolder().forEach(mode = Lifecycle.State.STARTED, transform = { state: CreationChatPreviewStates ->
            state.showSendPostButton
        }, action = {
            val button = this.postButton ?: return@forEach
            val visibility = if (it) {
                0
            } else {
                8
            }
            button.visibility = visibility
        })
        getStateHolder().forEach(mode = Lifecycle.State.STARTED, transform = { state: CreationChatPreviewStates ->
            state.page
        }, action = { page ->
            when (page) {
                // While the image loads, the animation and a back-navigating icon are shown and
                // the gesture view is hidden; IMAGE_LOADED reverses all three.
                Page.IMAGE_LOADING -> {
                    this.lottieView?.visibility = 0
                    this.gestureView?.visibility = 8
                    // The click listener is set again each time this page value is delivered.
                    this.iconView?.clickListener {
                        this.getActions().onBackAction.invoke()
                    }
                    this.iconView?.visibility = 0
                }

                Page.IMAGE_LOADED -> {
                    this.lottieView?.visibility = 8
                    this.gestureView?.visibility = 0
                    this.iconView?.visibility = 8
                    Unit
                }
            }
        })
        getStateHolder().forEach(mode = Lifecycle.State.STARTED, transform = { state: CreationChatPreviewStates ->
            state.imageUrl
        }, action = { image ->
            this.gestureView.asPreviewView?.setImageUrl(image)
        })

        // Feedback runs only when the flag is true; a false value does nothing, so the button
        // keeps whatever it last showed.
        getStateHolder().forEach(
            mode = Lifecycle.State.STARTED,
            transform = { it.savePostComplete },
            action = { if (it) {
                weakRetry(ChatPreviewText.DOWNLOAD_BUTTON_COMPLETED_TEXT.resId, downloadButton)
            } }
        )

        getStateHolder().forEach(
            mode = Lifecycle.State.STARTED,
            transform = { it.sendPostComplete },
            action = { if (it) {
                weakRetry(ChatPreviewText.POST_BUTTON_COMPLETED_TEXT.resId, postButton)
            } }
        )
    }

    companion object {
        @JvmStatic
        fun applySpinner(button: TuxButton?) {
            if (button == null) {
                return
            }

            val context = button.context ?: return
            button.getTag(R.id.ewi) as? RotatingIconDrawable ?: run {
                RotatingIconDrawable(context, R.raw.icon_spinner_thin).apply {
                    button.setTag(R.id.ewi, this)
                    button.buttonStartIconDrawable = this
                    this.startSpin()
                }
            }
        }

        @JvmStatic
        fun resetStartIcon(button: TuxButton?, @RawRes iconRes: Int) {
            if (button == null) {
                return
            }

            // Overwriting the tag with 0 makes the next applySpinner cast fail, so that call
            // builds and starts a fresh spinner instead of reusing the old one.
            button.setTag(R.id.ewi, 0)
            button.buttonStartIcon = iconRes
        }
    }
}
