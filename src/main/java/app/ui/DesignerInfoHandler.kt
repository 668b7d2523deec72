/*
 * Drives a panel that shows designer details for an effect. bindView looks up and styles the views
 * once, and then handleEffect decides for each effect whether to hide the panel or hand the effect
 * to loadEffect. animateLayout slides the page container and pager out and the navigation layout
 * in, or back again, and attaches a lazily created observer to the parent scene's lifecycle while
 * expanded. dismiss reverses this, touches the fragment back stack and reloads the last selected
 * effect. The follow button's text, background and followButtonState are kept in step by
 * refreshFollowButton or updateFollowButton, and the view fields stay null until bindView runs
 * with a view that has a context.
 */
package app.ui

import Y.ACListenerS120S0200000_21
import Y.ACallableS224S0200000_21
import Y.ALAdapterS8S0110000_21
import Y.ARunnableS87S0200000_21

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.OriginalFragment
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

import java.util.HashMap
import java.util.Locale

import kotlin.jvm.internal.AwS548S0100000_21

/**
 * Implements View.OnClickListener, and bindView registers this instance as the header layout's
 * click listener.
 */
public class DesignerInfoHandler(
    val designerFactory: (String, String) -> CarouselUser,
    val defaultAvatarProvider: () -> Drawable?,
    val stickerController: StickerController,
    val editorParams: EditorParams,
    val effectPanelReporter: EffectPanelReporter,
    val activityHost: ActivityHost,
    val stickerPanelBridge: StickerPanelBridge,
    val creativeModel: CreativeModel,
    val scene: Scene?,
    val diContainer: DiContainer,
    @JvmField val fragmentManager: FragmentManager
) : View.OnClickListener, PriorityItem {
    var headerLayout: LinearLayout? = null
    var avatarView: DraweeImageView? = null
    var titleText: TextView? = null
    var subtitleText: TextView? = null
    var nameView: ToolsTextView? = null
    var followersView: ToolsTextView? = null
    var scrollView: AvatarImageView4? = null
    var likesView: ToolsTextView? = null
    var badgeView: ToolsTextView? = null
    var navigationLayout: LinearLayout? = null
    var followButton: ToolsTextView? = null
    var pageContainer: FrameLayout? = null
    var fragmentContainer: FrameLayout? = null
    var actionLayout: LinearLayout? = null
    var previewView: DraweeImageView? = null
    var previewText: ToolsTextView? = null
    var effect: Effect? = null
    var rootView: View? = null
    var isExpanded: Boolean = false
    var designer: CarouselUser? = null

    /**
     * Holds the last effect passed to handleEffect, stored even when it has no designer info, and
     * dismiss reloads it. By contrast, effect holds only effects that passed the check, and hide
     * clears it.
     */
    var selectedEffect: Effect? = null
    var originalFragment: OriginalFragment? = null
    var clickListener: ACListenerS120S0200000_21? = null
    /**
     * Set to 1 after a follow status of 1 has been shown and to 0 after a status of 0.
     * updateFollowButton can store any value here.
     */
    var followButtonState: Int = 0x0
    var context: Context? = null
    var coverView: DraweeImageView? = null
    var coverImage: ToolsTextView? = null
    var tabBarSecond: IconView? = null
    var tabBar: IconView? = null
    var viewPager: PagerView4? = null
    var footerLayout: LinearLayout? = null
    var rootLayout_01: LinearLayout? = null

    /**
     * Both getters return the constant true, so bindView takes its full-layout branch.
     */
    val enabled: Boolean
        get() = true
    val useFullLayout: Boolean
        get() = true

    val designerCache: HashMap<String, CarouselUser> = HashMap()
    /**
     * animateLayout casts this lazily created value to LifecycleObserver before attaching or
     * detaching it, and it skips that step when the value is null.
     */
    val lazyObserver: LazyValue = LazyFactory2.create(AwS548S0100000_21(this, 816))

    /**
     * Uses 8 (View.GONE) so the header and root layout take up no space. Views that bindView never
     * found are left untouched.
     */
    override fun hide() {
        this.effect = null
        headerLayout?.let { ViewUtils5.setVisibility(8, it) }
        rootLayout_01?.let { ViewUtils5.setVisibility(8, it) }
    }

    override fun bindView(view: View) {
        this.rootView = view
        val context = view.getContext()
        this.context = context
        // Without a context, all view lookups are skipped, so only rootView and context have been
        // set when this returns.
        if (context == null) {
            return
        }
        val linearLayout01 = view.findViewById<LinearLayout>(R.id.lxk)
        this.rootLayout_01 = linearLayout01
        // In the other branch, the preview ids R.id.vie and R.id.vj4 are bound to coverView and
        // coverImage instead.
        if (this.useFullLayout) {
            linearLayout01?.let { ViewUtils5.setVisibility(0, it) }
            this.previewView = view.findViewById<DraweeImageView>(R.id.vie)
            this.previewText = view.findViewById<ToolsTextView>(R.id.vj4)
            this.coverView = view.findViewById<DraweeImageView>(R.id.omn)
            this.coverImage = view.findViewById<ToolsTextView>(R.id.omo)
            this.actionLayout = view.findViewById<LinearLayout>(R.id.olw)
            this.nameView = view.findViewById<ToolsTextView>(R.id.p7r)
            this.followersView = view.findViewById<ToolsTextView>(R.id.p7u)
            this.scrollView = view.findViewById<AvatarImageView4>(R.id.k43)
            this.likesView = view.findViewById<ToolsTextView>(R.id.p7t)
            this.badgeView = view.findViewById<ToolsTextView>(R.id.p7p)
            this.navigationLayout = view.findViewById<LinearLayout>(R.id.p7s)
            this.followButton = view.findViewById<ToolsTextView>(R.id.i03)
            this.viewPager = view.findViewById<PagerView4>(R.id.viewpager_sticker)
            this.fragmentContainer = view.findViewById<FrameLayout>(R.id.lz7)
            this.pageContainer = view.findViewById<FrameLayout>(R.id.ly0)
            this.tabBarSecond = view.findViewById<IconView>(R.id.k42)
            this.tabBar = view.findViewById<IconView>(R.id.ixo)
            this.footerLayout = view.findViewById<LinearLayout>(R.id.p8c)
        } else {
            this.coverView = view.findViewById<DraweeImageView>(R.id.vie)
            this.coverImage = view.findViewById<ToolsTextView>(R.id.vj4)
        }

        this.coverView?.let { imageView ->
            TraceLogger.log(LogScope.DEFAULT, "DesignerInfoHandler", "setRadius")
            if (imageView is RoundedImageView4) {
                SettingsManager.getInstance()
                // The setting defaults to true, so R.dimen.b2 is used unless the setting is turned
                // off. Resources.getDimension returns that dimension in pixels.
                val radiusResId = if (SettingsManager.getBooleanValue("big_round_corner_radius_change", true)) {
                    R.dimen.b2
                } else {
                    R.dimen.b1
                }
                val radiusDp = imageView.resources.getDimension(radiusResId)
                imageView.setRectFRadius(radiusDp)
                imageView.setClipStyle(1)
                imageView.clipEnabled = true
            } else {
                // Other image types get R.dimen.b1 through SizeUtils2, and both paths then apply
                // the same size of 40.
                SizeUtils2.setRadius(imageView, R.dimen.b1)
            }
            SizeUtils2.setSize(imageView, 40)
        }

        view.findViewById<LinearLayout>(R.id.lx4)?.let { linearLayout ->
            ViewLayoutUtils3.applyLayout(linearLayout)
            this.headerLayout = linearLayout

            val imageView = linearLayout.findViewById<DraweeImageView>(R.id.lx7)
            // The placeholder is replaced only when the provider returns a drawable; otherwise the
            // hierarchy keeps the placeholder it already had.
            defaultAvatarProvider()?.let { drawable ->
                imageView.getHierarchy().setPlaceholderDrawable(drawable, ImageScaleType.CENTER_CROP)
            }
            this.avatarView = imageView
            this.titleText = linearLayout.findViewById<TextView>(R.id.lx9)
            this.subtitleText = linearLayout.findViewById<TextView>(R.id.lx6)

            ViewUtils5.setClickListener(linearLayout, this)
            // The runnable receives this handler and the context, and it is queued through
            // HandlerHook.viewPost on the header rather than run inline.
            HandlerHook.viewPost(linearLayout, ARunnableS87S0200000_21(this, context, 0x18))
        }
    }

    override fun handleEffect(input: ComponentRequest): Boolean {
        // shouldRecord is asked once, up front. flush is called at the end only if that call
        // returned true, whichever branch ran.
        val isEnabled = MethodIDManager.shouldRecord(72088)

        // Stored before the check, so dismiss can reload it even when the effect has no designer
        // info.
        this.selectedEffect = input.effect
        var result = false

        // An effect failing hasDesignerInfo hides the panel, clears effect through hide and
        // returns false. An effect passing the check is stored in effect, handed to loadEffect,
        // and returns true.
        if (!EffectUtils7.hasDesignerInfo(input.effect)) {
            this.hide()
            result = false
        } else {
            this.effect = input.effect
            this.loadEffect(input.effect)
            result = true
        }

        if (isEnabled) {
            MethodIDManager.flush()
        }

        return result
    }

    /**
     * duration only chooses between 300 ms and 0 ms; false makes the set jump straight to its end
     * values.
     */
    fun animateLayout(expand: Boolean, duration: Boolean) {
        // Let W be the converted screen width, for example 1080. With expand true, pageContainer
        // and viewPager move from 0 to -1080 while fading from 1 to 0, and navigationLayout moves
        // from 1080 to 0 while fading from 0 to 1. With expand false, the same values run in
        // reverse.
        val translateAnim1 = ObjectAnimator.ofFloat(
            this.pageContainer,
            "translationX",
            *floatArrayOf(
                if (expand) 0.0f else -DimenUtils4.toPx(ViewUtils5.getScreenWidth(this.activityHost)),
                if (expand) -DimenUtils4.toPx(ViewUtils5.getScreenWidth(this.activityHost)) else 0.0f
            )
        )
        val translateAnim2 = ObjectAnimator.ofFloat(
            this.viewPager,
            "translationX",
            *floatArrayOf(
                if (expand) 0.0f else -DimenUtils4.toPx(ViewUtils5.getScreenWidth(this.activityHost)),
                if (expand) -DimenUtils4.toPx(ViewUtils5.getScreenWidth(this.activityHost)) else 0.0f
            )
        )
        val translateAnim3 = ObjectAnimator.ofFloat(
            this.navigationLayout,
            "translationX",
            *floatArrayOf(
                if (expand) DimenUtils4.toPx(ViewUtils5.getScreenWidth(this.activityHost)) else 0.0f,
                if (expand) 0.0f else DimenUtils4.toPx(ViewUtils5.getScreenWidth(this.activityHost))
            )
        )
        val alphaAnim1 = ObjectAnimator.ofFloat(
            this.viewPager,
            "alpha",
            *floatArrayOf(
                if (expand) 1.0f else 0.0f,
                if (expand) 0.0f else 1.0f
            )
        )
        val alphaAnim2 = ObjectAnimator.ofFloat(
            this.pageContainer,
            "alpha",
            *floatArrayOf(
                if (expand) 1.0f else 0.0f,
                if (expand) 0.0f else 1.0f
            )
        )
        val alphaAnim3 = ObjectAnimator.ofFloat(
            this.navigationLayout,
            "alpha",
            *floatArrayOf(
                if (expand) 0.0f else 1.0f,
                if (expand) 1.0f else 0.0f
            )
        )

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateAnim1, translateAnim2, translateAnim3, alphaAnim1, alphaAnim2, alphaAnim3)
        animatorSet.addListener(ALAdapterS8S0110000_21(expand, this, 1))
        animatorSet.setInterpolator(AccelerateDecelerateInterpolator())
        animatorSet.setDuration(if (duration) 300L else 0L)
        animatorSet.start()

        // The observer is attached to the lifecycle of the scene returned by LLLLIIIILLL only
        // while expanding, and it is removed when collapsing. With a null scene, or no navigation
        // scene, nothing is attached or removed.
        val observer = this.lazyObserver.getValue()
        if (observer != null) {
            val navigation = this.scene?.let { NavigationUtils2.getNavigationScene(it) }
            val parentScene = navigation?.LLLLIIIILLL()

            if (expand) {
                parentScene?.getLifecycle()?.addObserver(observer as LifecycleObserver)
            } else {
                parentScene?.getLifecycle()?.removeObserver(observer as LifecycleObserver)
            }
        }
    }

    fun getBoundView(): View? {
        return this.rootView
    }

    fun getFragmentManager(): FragmentManager {
        // When LoginMethodGate is disabled, the activity host's support FragmentManager is used;
        // otherwise the manager passed to the constructor is used. dismiss calls this twice and
        // relies on both calls returning the same manager.
        if (!LoginMethodGate.isEnabled()) {
            return this.activityHost.getSupportFragmentManager()
        }
        return this.fragmentManager
    }

    fun dismiss(animated: Boolean) {
        // Collapses first, then calls LJLLILLLL on the fragment manager, but only when its back
        // stack has at least one entry.
        this.animateLayout(false, animated)

        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().LJLLILLLL()
        }

        this.isExpanded = false
        this.stickerPanelBridge.reset()
        // loadEffect runs no hasDesignerInfo check of its own, so selectedEffect is reloaded even
        // when it is null or lacks designer info.
        this.loadEffect(this.selectedEffect)
    }

    /**
     * Sets the text, state and background directly without consulting designer, and a later
     * refreshFollowButton overwrites them.
     */
    fun updateFollowButton(state: Int, drawableRes: Int, text: String) {
        this.followButton?.setText(text)
        this.followButtonState = state
        this.followButton?.setBackgroundResource(drawableRes)
    }

    fun refreshFollowButton() {
        // The label depends on both follower status and follow status. With follower status 1,
        // follow 1 uses R.string.j7n and follow 0 uses j2l; with any other follower status, follow
        // 1 uses j51 and follow 0 uses j2i. Follow 1 also sets background cu_ and state 1, and
        // follow 0 sets cu9 and state 0.
        val followStatus = this.designer
        // Any other follow status, a null designer or an unbound followButton leaves the button's
        // text, background and state unchanged.
        if (followStatus != null && followStatus.getFollowerStatus() == 1) {
            if (followStatus.getFollowStatus() == 1) {
                val button = this.followButton
                if (button != null) {
                    val text = ViewUtils5.format(
                        Locale.getDefault(),
                        this.context?.getString(R.string.j7n) ?: "",
                        *arrayOf<Any>()
                    )
                    this.followButton?.setText(text)
                    button.setBackgroundResource(R.drawable.cu_)
                    this.followButtonState = 0x1
                }
            } else if (followStatus.getFollowStatus() == 0) {
                val button = this.followButton
                if (button != null) {
                    val text = ViewUtils5.format(
                        Locale.getDefault(),
                        this.context?.getString(R.string.j2l) ?: "",
                        *arrayOf<Any>()
                    )
                    this.followButton?.setText(text)
                    button.setBackgroundResource(R.drawable.cu9)
                    this.followButtonState = 0x0
                }
            }
        } else {
            if (followStatus?.getFollowStatus() == 1) {
                val button = this.followButton
                if (button != null) {
                    val text = ViewUtils5.format(
                        Locale.getDefault(),
                        this.context?.getString(R.string.j51) ?: "",
                        *arrayOf<Any>()
                    )
                    this.followButton?.setText(text)
                    button.setBackgroundResource(R.drawable.cu_)
                    this.followButtonState = 0x1
                }
            } else if (followStatus?.getFollowStatus() == 0) {
                val button = this.followButton
                if (button != null) {
                    val text = ViewUtils5.format(
                        Locale.getDefault(),
                        this.context?.getString(R.string.j2i) ?: "",
                        *arrayOf<Any>()
                    )
                    this.followButton?.setText(text)
                    button.setBackgroundResource(R.drawable.cu9)
                    this.followButtonState = 0x0
                }
            }
        }
    }

    fun loadEffect(effect: Effect?) {
        // The callable receives the effect and this handler. Its task is continued by
        // TaskContinuation5, which is given this handler, the same effect and
        // TaskExecutor9.UI_EXECUTOR as its executor.
        TaskExecutor9.call(ACallableS224S0200000_21(effect, this, 0x7))
            .continueWith(TaskContinuation5(this, effect, 0), TaskExecutor9.UI_EXECUTOR, null)
    }

    /**
     * Runs on ON_DESTROY of any lifecycle this handler is registered with as an observer, and it
     * hides the navigation layout using 8 (View.GONE).
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public fun destory() {
        this.navigationLayout?.let { ViewUtils5.setVisibility(8, it) }
    }

    /**
     * Returns the same DesignerInfoHandlerPriority whatever the handler's state.
     */
    override fun priority(): HandlerPriority {
        return HandlerPriority.DesignerInfoHandlerPriority
    }

    public override fun onClick(v: View) {
    }

    public companion object {
        @JvmField
        var emptyText: String = ""
    }
}
