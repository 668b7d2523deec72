/*
 * Sets up the photo-mode views of a post page. It looks up a photo container, a placeholder view
 * and a dot indicator from host's container view, and configures them once in its init block.
 * Property initializers run in declaration order, so photoContainer is found before findBottomBar
 * reads it. The init block then sets the indicator's dot sizes, lifecycle owner, layout, page
 * count and a subscription to the view model's isEnlarged state. When shouldShowPhotoMode holds,
 * the placeholder also gets the lazy touch listener and a width derived from the indicator's
 * width. The holder acts as its own lifecycle owner and receiver, but takes its lifecycle from
 * host.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.ui.feed.photos.PostModeFullPageViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS538S0100000_11
import kotlin.jvm.internal.AwS607S0100000_11

open class PostModePhotoHolder(val host: PostModeModel) : ActualLifecycleHost
{
    override val uniqueOnlyDefault = true

    // The view model is created on the first read of postModeViewModel, which happens in the init
    // block. Its value is cast to a nullable view model type.
    val postModeViewModelLazy = LazyFactory2.create(AwS538S0100000_11(this, 1644))
    val postModeViewModel: PostModeFullPageViewModel?
        get() = postModeViewModelLazy.value as PostModeFullPageViewModel?

    var isPhotoModeEnabled: Boolean = false
    var pageScale: Float = 0f
    var pageIndex = 0
    var holderDelegate: HolderDelegate? = null
    val helperLazy = LazyFactory2.create(AwS538S0100000_11(this, 1643))
    val touchListenerLazy = LazyFactory2.create(AwS538S0100000_11(this, 1642))
    // The three find methods are open and are called from this constructor, so an override runs
    // before any subclass property is initialized.
    var photoContainer: FrameLayout? = findPhotoContainer()
    var placeholderView: View? = findPlaceholderView()
    var bottomBar: BaseDotIndicator? = findBottomBar()
    var photoCount = 0
    init
    {
        // In this case bottomBar must be a ScaledDotIndicator, or the cast throws
        // ClassCastException. All sizes are set before applyLayout is called.
        if (LevelConfig5018.isEnabled())
        {
            bottomBar?.let {
                val regularDotSize = 5f
                val boundarySmallDotSize = 3f
                val boundarySecondaryDotSize = 4.5f
                val dotSpacing = 4f
                val indicator = it as ScaledDotIndicator
                indicator.regularDotSizeDp = regularDotSize
                indicator.boundarySmallDotSizeDp = boundarySmallDotSize
                indicator.boundarySecondaryDotSizeDp = boundarySecondaryDotSize
                indicator.dotSpacingDp = dotSpacing
                indicator.scaleDotsEnabled = true
                indicator.applyLayout()
            }
        }
        bottomBar?.lifecycleOwner = host.lifecycleOwner
        if (shouldShowPhotoMode())
        {
            bottomBar?.layoutManager = IndicatorLayoutType.SLIDE
        }
        // The page count is the image list size, or 0 when aweme, its photo info or its image list
        // is null.
        bottomBar?.count = host.aweme?.photoModeImageInfo?.imageList?.size ?: 0
        postModeViewModel?.let {
            model ->
            AssemSubscribeHelper.selectSubscribeDefault(this, model, FanConstants79::isEnlarged, null, AwS607S0100000_11(this, 170), 6)
        }
        if (shouldShowPhotoMode())
        {
            // The touch listener is created here on first read and is attached only in photo mode.
            placeholderView?.setOnTouchListener(touchListenerLazy.value as View.OnTouchListener)
            photoCount = host.aweme?.photoModeImageInfo?.imageList?.size ?: 0
            bottomBar?.let {
                    v ->
                val bottomBarLayout = v.layoutParams
                if (bottomBarLayout != null)
                {
                    placeholderView?.let {
                            v2 ->
                        (v2.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")).also {
                            // Width is the indicator's width, less dpToPx(66f) on each side, plus
                            // 24 dp rounded. Example: with a 1000 px indicator, if the 66 term
                            // gives 198 and the 24 term gives 72, the width is 1000 - 396 + 72 =
                            // 676.
                            it.width =
                                bottomBarLayout.width - DpConverter2.dpToPx(66f).toInt() * 2 + PxUtils.roundToPx(24.dpToPx())
                            v2.layoutParams = it
                        }
                    }
                }
            }
        }
    }
    open fun findBottomBar(): BaseDotIndicator?
    {
        return photoContainer?.findViewById(R.id.i9o)
    }

    open fun findPlaceholderView(): View?
    {
        return host.containerView?.findViewById(R.id.pua)
    }

    open fun findPhotoContainer(): FrameLayout?
    {
        return host.containerView?.findViewById(R.id.i9q)
    }
    fun shouldShowPhotoMode(): Boolean
    {
        // Ad posts never use photo mode. Other posts need more than one image and the lazy AB790
        // value to be true.
        if (host.aweme?.isAdTraffic == true)
        {
            return false
        }
        val aweme = host.aweme
        return if (aweme != null && PhotoModeAwemeUtils.getImageCount(aweme) > 1)
        {
            AB790.enabledLazy.value as Boolean
        }
        else
        {
            false
        }
    }

    // The holder reports itself for the owner and receiver roles, reports no host owner or host
    // receiver, and exposes host's lifecycle as its own.
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: AssemReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<AssemReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val lifecycle: Lifecycle
        get() = host.lifecycle

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: AssemReceiver?
        get() = null
}
