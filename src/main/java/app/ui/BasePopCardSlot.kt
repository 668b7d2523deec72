package app.ui

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.slot.IFrameSlot
import com.ss.android.ugc.aweme.ecommerce.event.monitor.IPageNodeMonitorService
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AwS591S0100000_29
import kotlin.jvm.internal.AwS625S0100000_29

/**
 * 所有弹卡 Slot 的基类。
 */
abstract class BasePopCardSlot<T : View> : IFrameSlot, PageNode, PopCardSlot, PopCardAnimator, PopCardViewFactory, PopCardCloseHandler {

    /** 当前卡片；通过 [setPopupCard] 更新 */
    var mPopupCard: PopupCardVO? = null

    /** 弹卡是否已被关闭标志 */
    var isHidden: Boolean = false

    var mContentView: T? = null

    var explanationCard: ExplanationCardWidget? = null

    var mEventCallback: AFwS210S0000000_29? = null

    var mParamStore: ParamStore? = null
    var showCallback: LambdaBase? = null
    var hideCallback: LambdaBase? = null
    var captureCallback: AwS625S0100000_29? = null
    var onDismissCallback: LambdaBase? = null
    var onClickCallback: LambdaBase? = null
    var onCloseCallback: LambdaBase? = null
    var monitor: CardCallback? = null
    var callback: AwS591S0100000_29? = null

    /** 默认动画是否启用，首次读取时求值 */
    val mAnimEnabledLazy: Lazy<Boolean> = lazy(AFwS210S0000000_29.`get$arr$`(430) as () -> Boolean)

    var loadStage: Int = 1

    final override fun getSlotInfo(): SlotInfo? = explanationCard

    final override fun getEnterAnimation(): Animation? {
        if (!AnimDowngradeChecker.isPinCardAnimDowngraded() && shouldAnimate()) {
            return createEnterAnimation()
        }
        if (mAnimEnabledLazy.value) {
            return createDefaultAnimation()
        }
        return null
    }

    final override fun getExitAnimation(): Animation? =
        if (!AnimDowngradeChecker.isPinCardAnimDowngraded() && shouldAnimate()) {
            createExitAnimation()
        } else null

    final override fun onCreateView(context: Context): View {
        val view = createContentView(context)
        bindViewActions(view, null, null)
        mContentView = view
        return view
    }

    final override fun onClose(reason: String) {
        onCloseCallback?.let { (it as Function0<*>).invoke() }
    }

    /**
     * 判断当前是否应该播放卡片入场/出场动画。
     *
     * 默认返回 true（始终播放）。
     */
    open fun shouldAnimate(): Boolean = true

    abstract fun updateText(text: String)

    /** 每个子类自己的内容视图。 */
    abstract fun createContentView(context: Context): T

    /** 入场动画，由子类实现。 */
    abstract fun createEnterAnimation(): Animation

    /** 出场动画，由子类实现。 */
    abstract fun createExitAnimation(): Animation

    /** 默认动画，由子类实现。 */
    abstract fun createDefaultAnimation(): Animation

    /** 子类实现：在卡片上更新 atmosphere 内容 */
    abstract fun bindProduct(index: Int, tag: AtmosphereTag)

    open fun setPageText(text: String?) {}

    /**
     * PopupCardVO 更新：子类需要更新显示内容时覆写。
     */
    open fun setPopupCard(card: PopupCardVO?) {
        mPopupCard = card
    }

    /**
     * 更新当前卡片，并上报卡片用到的图片。
     */
    fun updatePopupCard(card: PopupCardVO?, showing: Boolean) {
        val imageKeys = ArrayList<String>()
        if (card != null) {
            if (card.cardType == 2) {
                card.shoppingBagList?.productList?.forEach { imageKeys.add(it.imageKey()) }
            } else {
                card.imageUrlKey?.let { imageKeys.add(it) }
            }
        }
        ServiceManager.get().getService<IPageNodeMonitorService>(
            IPageNodeMonitorService::class.java
        ).recordPageImages(
            "pop_card",
            imageKeys,
            CacheSource.UNDEFINE
        )
        setPopupCard(card)
        if (card != null) {
            isHidden = false
        }
        updateCardState(showing)
    }

    /**
     * 根据当前卡片显示状态更新 UI。子类做自己的分发
     */
    abstract fun updateCardState(isShowing: Boolean)

    /**
     * 给内容视图挂上页面节点的监听。
     */
    fun bindViewActions(
        view: View,
        clickCallback: Function0<Unit>?,
        longClickCallback: Function0<Unit>?
    ) {
        ExposureHelper.bindView(view, this, clickCallback, longClickCallback)
    }

    abstract fun buildTrackingParams(): Map<String, String>

    final override fun getTrackParams(): Map<String, String> = DefaultLanes.TRACK_PARAMS

    final override fun onPageNodeEvent(event: PageNodeEvent) {}

    final override fun bindPageLifecycle(view: View, owner: LifecycleOwner) {
        ExposureHelper.bindLifecycle(this, view, owner)
    }

    final override fun getPageName(): String = "pop_card"

    final override fun getRegisteredLane(): List<String> = DefaultLanes.REGISTERED_LANE

    override fun onHide() {}

    final override fun onPageNodeDetached() {}
}
