/*
 * Sizes a content view's height from a picked photo's aspect ratio over the screen width, clamped
 * between RatioUtil's minimum and maximum heights. It then registers two LiveData observers
 * against the activity and, when a post-mode model exists, a state subscription on it. The binder
 * serves as its own lifecycle owner and receiver, while its Lifecycle is the activity's. Every
 * selectSubscribe and subscribe overload forwards to a SubscribeHelper function and passes the
 * binder as the owner. Kotlin runs initializers in declaration order, so topLazy and bottomLazy
 * are assigned only after the init block has finished.
 */
package app.ui

import callbacks.PhotoModeObserver
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS538S0100000_11
import kotlin.jvm.internal.AwS607S0100000_11

class PhotoModeFeedBinder(@JvmField val params: CardParams) : AbilityHostAware {
    @JvmField var cachedHeight: Int = 0

    init{
        val view = params.view
        // A missing view or content layout skips all sizing, but the observers and subscription
        // below are still registered.
        if(view != null){
            val contentLayout = view.findViewById<View>(R.id.puf)
            if (contentLayout != null){
                // A null cast result skips only the height step; tagging and reassigning the
                // params still run.
                val lp = contentLayout.layoutParams as ViewGroup.MarginLayoutParams?
                if(lp != null){
                    val maxHeight = RatioUtil.maxHeight
                    val aweme = params.aweme
                    val photoImg = aweme?.photoModeImageInfo
                    // Height follows the first image's aspect ratio over the screen width.
                    val minHeight: Int = if(aweme != null && photoImg != null) {
                        val imgList = photoImg.photoModeImageList
                        val photoImage = if (imgList != null) {
                            // Only the image that pickImage returns drives the ratio; with no
                            // image list, the no-image branch below is used.
                            ListUtils17.pickImage(imgList)
                        } else {
                            null
                        }
                        var targetHeight: Int
                        val originWidth = photoImage?.width ?: 0
                        val originHeight = photoImage?.height ?: 0
                        val context = AppContextHolder20.context()
                        // Worked values with a 1080 screen width: no image gives 1080, and a 0x0
                        // image gives 1080*4/3 = 1440. A 1000x1500 image gives 1080*1500/1000 =
                        // 1620. A dimension below 1 counts as 1, so a 0x800 image gives 864000,
                        // which the clamp then cuts to the maximum.
                        targetHeight = when{
                            (photoImage == null) -> {
                                ViewVisibility4.screenWidth(context)
                            }
                            (originWidth == 0) && (originHeight == 0) -> {
                                (ViewVisibility4.screenWidth(context)) * 4 / 3
                            }
                            else -> ViewVisibility4.screenWidth(context) * (if (originHeight < 1) 1 else originHeight) / (if (originWidth < 1 ) 1 else originWidth)
                        }
                        targetHeight
                    } else{
                        (maxHeight.value as Number).toInt()
                    }
                    val value: Int
                    // The maximum is checked first, so with a max of 1500 and a min of 600, 1620
                    // becomes 1500, 400 becomes 600 and 900 stays 900.
                    if (minHeight > (maxHeight.value as Number).toInt()){
                        value = (maxHeight.value as Number).toInt()
                    } else{
                        val minHeightVal = RatioUtil.minHeight
                        value = if(minHeight < (minHeightVal.value as Number).toInt()){
                            (minHeightVal.value as Number).toInt()
                        } else{
                            minHeight
                        }
                    }
                    lp.height = value
                }
                // Reassigning layoutParams after the height change makes the view request a new
                // layout with the new height.
                ViewAttachTracker.tagView(contentLayout)
                contentLayout.layoutParams = lp
            }
        }
        // Both observers are bound to the activity's lifecycle, so LiveData delivers to them only
        // while the activity is active and drops them when it is destroyed.
        params.activity.let{
            params.viewModel.modeLiveData.observe(it, PhotoModeObserver(this, 50))
            params.viewModel.pageLiveData.observe(it, PhotoModeObserver(this, 51))
        }
        // The index subscription exists only when a post-mode model is present.
        params.postModeModel?.let{
            SubscribeHelper.selectSubscribeDefault(this, it, PhotoIndexAlternateProperty.INSTANCE, null,
                AwS607S0100000_11(this, 183), 6)
        }
    }

    @JvmField val topLazy = LazyFactory2.lazy(AwS538S0100000_11(this, 1664))
    @JvmField val bottomLazy = LazyFactory2.lazy(AwS538S0100000_11(this, 1663))

    /**
     * No host receiver or host owner is offered, so subscriptions resolve to the binder itself
     * through the actual-owner and actual-receiver getters below.
     */
    override fun getReceiverForHostVM(): PagingMarker? = null

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    /**
     * The lifecycle is the activity's, so subscriptions made through this binder start and stop
     * with the activity.
     */
    override fun getLifecycle(): Lifecycle = params.activity.lifecycle

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): PagingMarker = this

    override fun getActualReceiverHolder(): ReceiverHolder<PagingMarker> = this

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Single-property subscriptions pass the binder first and the view model second, whereas the
     * two-property variant below passes them in the opposite order and places the selectors last.
     */
    override fun <S : ViewState, A> AssemViewModel<S>.selectSubscribe(
        prop: StateSelector3<S, out A>,
        logDelta: SubscribeCallback3<Tuple12<A>>,
        errorBlock: ((Throwable) -> Unit)?,
        action: PagingMarker.(A) -> Unit
    ): StateSubscription
    = SubscribeHelper.selectSubscribeLogged(this@PhotoModeFeedBinder, this, prop, logDelta, errorBlock, action)

    override fun <S : ViewState, A, B> AssemViewModel<S>.selectSubscribe(
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        logDelta: SubscribeCallback3<Tuple22<A, B>>,
        errorBlock: ((Throwable) -> Unit)?,
        action: SubscribeAction3<in PagingMarker, in A, in B, Unit>
    ): StateSubscription
    = SubscribeHelper.selectSubscribeZipFlagged(this, this@PhotoModeFeedBinder, logDelta, errorBlock, action, prop1, prop2)

    override fun <S : ViewState, A, B, C> AssemViewModel<S>.selectSubscribe(
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        logDelta: SubscribeCallback3<Tuple3<A, B, C>>,
        errorBlock: ((Throwable) -> Unit)?,
        action: SubscribeAction4<in PagingMarker, in A, in B, in C, Unit>
    ): StateSubscription
    = SubscribeHelper.selectSubscribe3(this@PhotoModeFeedBinder, this, prop1, prop2, prop3, logDelta, errorBlock, action)

    override fun <S : ViewState, A, B, C, D> AssemViewModel<S>.selectSubscribe(
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        logDelta: SubscribeCallback3<Tuple4<A, B, C, D>>,
        errorBlock: ((Throwable) -> Unit)?,
        action: SubscribeAction5<in PagingMarker, in A, in B, in C, in D, Unit>
    ): StateSubscription
    = SubscribeHelper.selectSubscribe4(this@PhotoModeFeedBinder, this, prop1, prop2, prop3, prop4, logDelta, errorBlock, action)

    override fun <S : ViewState, A, B, C, D, E> AssemViewModel<S>.selectSubscribe(
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        prop5: StateSelector3<S, out E>,
        logDelta: SubscribeCallback3<Tuple5<A, B, C, D, E>>,
        errorBlock: ((Throwable) -> Unit)?,
        action: SubscribeAction6<in PagingMarker, in A, in B, in C, in D, in E, Unit>
    ): StateSubscription
    = SubscribeHelper.selectSubscribe5(this@PhotoModeFeedBinder, this, prop1, prop2, prop3, prop4, prop5, logDelta, errorBlock, action)

    /**
     * The async variant differs from the single-property one only in the helper it calls.
     */
    override fun <S : ViewState, A> AssemViewModel<S>.selectSubscribeOnAsync(
        prop: StateSelector3<S, out A>,
        logDelta: SubscribeCallback3<Tuple12<A>>,
        errorBlock: ((Throwable) -> Unit)?,
        action: PagingMarker.(A) -> Unit
    ): StateSubscription
    = SubscribeHelper.selectSubscribeFlagged(this@PhotoModeFeedBinder, this, prop, logDelta, errorBlock, action)

    /**
     * Subscribes to the whole state object instead of a selected property.
     */
    override fun <S : ViewState> AssemViewModel<S>.subscribe(
        logDelta: SubscribeCallback3<S>,
        errorBlock: ((Throwable) -> Unit)?,
        action: PagingMarker.(S) -> Unit
    ): StateSubscription
    = SubscribeHelper.selectSubscribeState(this@PhotoModeFeedBinder, this, logDelta, errorBlock, action)
}
