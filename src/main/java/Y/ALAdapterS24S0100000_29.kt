/*
 * Routes Android animator callbacks to per-screen UI work, with the constructor's typeId picking
 * which private handler runs for each of the start, end and cancel callbacks. One typeId can be
 * handled at several stages: for example 0 and 1 drive the album panel at start, end and cancel,
 * and 17 sets a label flag at start and clears it at end or cancel. The handler casts target to
 * the type that typeId expects, so a mismatched pair throws ClassCastException on the first
 * callback. Any typeId missing from a when falls back to the empty AnimatorListenerAdapter
 * behaviour.
 */
package Y

import common.AbsMuralComponent
import app.ui.AtmosphereTagPresenter
import app.ui.BagStepHost
import app.ui.BooleanHolder
import app.ui.BuyButtonComponent
import app.ui.ButtonsComponent
import app.ui.ClearPendingCallbackListener
import common.CoroutineLauncher
import common.CoroutineScopeFactory
import app.ui.DualNavBarLayout
import app.ui.ElementFlagSetter
import app.ui.FastMainDispatchers
import common.FlashSaleCardView
import app.ui.FlipAnimEndReportStep
import app.ui.FlipCardController
import common.IconResource
import app.ui.JsonEventParams
import common.JsonMapUtils
import common.LiveExclusiveFlashSaleCardView
import common.LiveShopBagWidget
import app.ui.MapUtils
import app.ui.OrderSoldTag
import app.ui.PreLaunchTextComponent
import app.ui.PromotionCountDownView
import app.ui.SoldOrderTagPresenter
import common.ThreadUtils
import app.ui.UsFlipCardController
import common.ViewUtils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.extend.ExtendAlbumAssem
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveBagIconAnimationItem
import com.ss.android.ugc.aweme.localservice.live.common.config.TtlsLiveConfigSettings
import com.ss.android.ugc.tiktok.lite.R

import org.json.JSONObject

/**
 * Animator listener shared by several components; [typeId] selects which
 * behaviour runs against [target].
 */
open class ALAdapterS24S0100000_29(
    @JvmField var target: Any?,
    @JvmField val typeId: Int
) : AnimatorListenerAdapter() {
    /**
     * Cancel and end both hide the extend view for typeId 0. The visibility value 8 is View.GONE,
     * so the view is removed from layout rather than just made transparent.
     */
    private fun cancelAlbumAnimAndHide(animator: Animator) {
        (target as ExtendAlbumAssem).animCallback?.onAnimCancel()
        ViewUtils.setVisibility(8, (target as ExtendAlbumAssem).getExtendView())
    }

    private fun cancelAlbumAnim(animator: Animator) {
        (target as ExtendAlbumAssem).animCallback?.onAnimCancel()
    }

    private fun invokeCallbackOnCancel(animator: Animator) {
        (target as Function0<*>).invoke()
    }

    private fun resetLabelOnCancel(animator: Animator) {
        (target as AtmosphereTagPresenter).labelReported = false
    }

    private fun endAlbumAnimAndHide(animator: Animator) {
        (target as ExtendAlbumAssem).animCallback?.onAnimEnd()
        ViewUtils.setVisibility(8, (target as ExtendAlbumAssem).getExtendView())
    }

    private fun stopFlashSaleCountDown(
        animator: Animator,
        isReverse: Boolean
    ) {
        // Clears the flag only while a countdown is running, so an end callback on an idle
        // controller leaves it unchanged.
        if ((target as FlashSaleCardView).flashSaleController.isCountingDown()) {
            (target as FlashSaleCardView).flashSaleController.setCountingDown(false)
        }
    }

    private fun endAlbumAnim(animator: Animator) {
        (target as ExtendAlbumAssem).animCallback?.onAnimEnd()
    }

    private fun stopLiveExclusiveCountDown(
        animator: Animator,
        isReverse: Boolean
    ) {
        if ((target as LiveExclusiveFlashSaleCardView).liveExclusiveFlashSaleController.isCountingDown()) {
            (target as LiveExclusiveFlashSaleCardView).liveExclusiveFlashSaleController.setCountingDown(false)
        }
    }

    private fun hideViewCase13(animator: Animator) {
        ViewUtils.setVisibility(8, target as View)
    }

    private fun hideViewCase14(animator: Animator) {
        ViewUtils.setVisibility(8, target as View)
    }

    private fun invokeFlipCardEnd(animator: Animator) {
        // This calls AnimatorListenerAdapter's empty method, not this class's override, so it
        // cannot dispatch back into the when and recurse.
        super.onAnimationEnd(animator)
        (target as FlipCardController).onEnd?.invoke()
    }

    private fun scheduleFlip(animator: Animator) {
        super.onAnimationEnd(animator)
        val controller = target as FlipCardController
        // Posts the next step onto the controller's main handler after flipDelay, so the follow-up
        // runs on the main thread after the pause rather than right away.
        controller.mainHandler.postDelayed(ARunnableS114S0100000_29(controller, 161), controller.flipDelay)
    }

    private fun resetLabelOnEnd(animator: Animator) {
        (target as AtmosphereTagPresenter).labelReported = false
    }

    private fun resetCountDown(animator: Animator) {
        // Passing -1L to setCountDownText is how this end handler resets the countdown text once
        // the animation finishes.
        super.onAnimationEnd(animator)
        (target as PromotionCountDownView).setCountDownText(-1L)
    }

    private fun showShopBagGuide(animator: Animator) {
        // Guards against handling the same end twice. Only an explicit false returns early, so a
        // null LiveData value or a null slotViewModel still falls through and resets the flags.
        if ((target as LiveShopBagWidget).slotViewModel?.iconAnimating?.value == false) {
            return
        }
        (target as LiveShopBagWidget).slotViewModel?.iconAnimating?.value = false
        val widget = target as LiveShopBagWidget
        widget.isBagAnimating = false
        // This one holder is shared by the show listener, the dismiss listener and the runnable
        // posted below, so all three see the same flag state.
        val holder = BooleanHolder()
        val model = widget.slotViewModel
        if (model != null) {
            model.guideShowListener = ElementFlagSetter(holder)
            model.guideDismissListener = ClearPendingCallbackListener(holder, widget)
            val shopBagConfig = TtlsLiveConfigSettings.getConfig().shopBagConfig
            // Falls back to 2000 when the remote shop-bag config is missing or has no duration.
            model.bubbleShowDuration = shopBagConfig?.bubbleShowDuration ?: 2000
            model.guideBubble?.value = IconResource("TTLS_SHOP_BAG_GUIDE", widget.contentView.context.getString(R.string.kh_))
            // The runnable gets the widget and the shared holder. It is queued only when
            // slotViewModel was non-null, and otherwise the guide is skipped.
            ThreadUtils.runOnMain(ARunnableS72S0200000_6(widget, holder, 42))
        }
    }

    private fun finishOrderSoldTagShow(
        animator: Animator,
        isReverse: Boolean
    ) {
        val tag = target as OrderSoldTag
        // Show and hide (typeIds 18 and 19) call the same animateValue, differing only in the
        // final boolean, true here and false in finishOrderSoldTagHide.
        tag.animateValue(tag.getCountView(), (target as OrderSoldTag).valueView.value as TuxTextView, true)
    }

    private fun hideBagStepIcon(animator: Animator) {
        // Uses the same double-handling guard as showShopBagGuide, and then also clears the host's
        // own animating state.
        if ((target as BagStepHost).slotViewModel?.iconAnimating?.value == false) {
            return
        }
        (target as BagStepHost).slotViewModel?.iconAnimating?.value = false
        (target as BagStepHost).setAnimating(false)
    }

    private fun finishOrderSoldTagHide(
        animator: Animator,
        isReverse: Boolean
    ) {
        val tag = target as OrderSoldTag
        tag.animateValue(tag.getCountView(), (target as OrderSoldTag).valueView.value as TuxTextView, false)
    }

    private fun invokeCallbackOnEnd(animator: Animator) {
        (target as Function0<*>).invoke()
    }

    private fun hidePreLaunchText(
        animator: Animator,
        isReverse: Boolean
    ) {
        (target as PreLaunchTextComponent).setVisible(false)
    }

    private fun hideViewCase8(animator: Animator) {
        ViewUtils.setVisibility(8, target as View)
    }

    private fun finishSoldOrderShow(
        animator: Animator,
        isReverse: Boolean
    ) {
        val presenter = target as SoldOrderTagPresenter
        // Mirrors finishOrderSoldTagShow for SoldOrderTagPresenter: typeId 22 passes true and
        // typeId 23 passes false.
        presenter.switchViews(presenter.getPriceView(), (target as SoldOrderTagPresenter).countView.value as TuxTextView, true)
    }

    private fun hideViewCase9(animator: Animator) {
        ViewUtils.setVisibility(8, target as View)
    }

    private fun finishSoldOrderHide(
        animator: Animator,
        isReverse: Boolean
    ) {
        val presenter = target as SoldOrderTagPresenter
        presenter.switchViews(presenter.getPriceView(), (target as SoldOrderTagPresenter).countView.value as TuxTextView, false)
    }

    private fun reportFlipAnimEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        val controller = target as UsFlipCardController
        // The report coroutine runs only when the card is shown and no flip is pending. The onEnd
        // callback and the isActive reset below run in every case.
        if (controller.isShown && !controller.isPending) {
            CoroutineLauncher.launch(CoroutineScopeFactory.create(FastMainDispatchers.MAIN), null, null, FlipAnimEndReportStep(null), 3)
        }
        (target as UsFlipCardController).onEnd?.invoke()
        (target as UsFlipCardController).isActive = false
    }

    private fun swapNavBarViews(
        animator: Animator,
        isReverse: Boolean
    ) {
        // Note the argument order here is (view, value), the reverse of setVisibility. The primary
        // bar becomes visible (0) and the secondary bar is removed (8).
        ViewUtils.updateVisibility((target as DualNavBarLayout).primaryBar, 0)
        ViewUtils.updateVisibility((target as DualNavBarLayout).secondaryBar, 8)
    }

    private fun scheduleUsFlip(animator: Animator) {
        super.onAnimationEnd(animator)
        val controller = target as UsFlipCardController
        // Same delayed-post pattern as scheduleFlip, but on the US controller and with a different
        // runnable selector.
        controller.mainHandler.postDelayed(ARunnableS114S0100000_29(controller, 147), controller.flipDelay)
    }

    private fun createBuyButton(animator: Animator) {
        // Builds an enabled button of type 0 and pushes it through the component's holder. If
        // holder is null, nothing is refreshed and the new button is dropped.
        val button = BuyButtonComponent()
        button.setDisable(false)
        button.setButtonType(0)
        val component = target as ButtonsComponent
        component.holder?.let {
            it.data = button
            component.refresh(it)
        }
    }

    private fun startAlbumAnim(animator: Animator) {
        (target as ExtendAlbumAssem).animCallback?.onAnimStart()
        (target as ExtendAlbumAssem).shown = false
    }

    private fun markLabelAnimating(
        animator: Animator,
        isReverse: Boolean
    ) {
        (target as AtmosphereTagPresenter).labelReported = true
    }

    private fun startAlbumAnimAndShow(animator: Animator) {
        (target as ExtendAlbumAssem).animCallback?.onAnimStart()
        // Start for typeId 1 shows the view, while start for typeId 0 only sets shown to false.
        // The matching end and cancel handlers for typeId 0 then hide it.
        ViewUtils.setVisibility(0, (target as ExtendAlbumAssem).getExtendView())
        (target as ExtendAlbumAssem).shown = true
    }

    private fun startShopBagAnim(animator: Animator) {
        super.onAnimationStart(animator)
        val widget = target as LiveShopBagWidget
        // Marks the bag as animating so showShopBagGuide's reset at end has something to clear.
        // The step event carries an empty JSON payload.
        widget.isBagAnimating = true
        widget.sendStepEvent("StepBagAnimationStart", JSONObject())
    }

    private fun startBagStepAnim(animator: Animator) {
        super.onAnimationStart(animator)
        val host = target as BagStepHost
        val animationType = host.slotViewModel?.animationType
        if (animationType != null) {
            // Both type 5 and type 8 clear the icon text. Only type 5 also flags the promotion
            // animation and logs the toast-show event, for example type 5 with a non-null
            // animationItem logs once.
            if (animationType == 5) {
                host.slotViewModel?.promotionAnimShowing?.value = true
                host.slotViewModel?.iconText?.value = ""
                val controller = host.getAnimController()
                if (controller != null) {
                    controller.recordShowAnim()
                    val item: LiveBagIconAnimationItem? = controller.animationItem
                    if (item != null) {
                        // Default tracking params are set first. Any key that also appears in the
                        // parsed daInfo map overwrites its default through putAll.
                        val params = MapUtils.mutableMapOf(
                            Pair("EVENT_ORIGIN_FEATURE", "TEMAI"),
                            Pair("page_name", "live"),
                            Pair("toast_name", "promotion_type")
                        )
                        val daInfo = item.daInfo
                        if (daInfo != null) {
                            val extra = JsonMapUtils.parseMap(daInfo)
                            if (extra != null) {
                                params.putAll(extra)
                            }
                        }
                        JsonEventParams.logEvent("tiktokec_toast_show", params)
                    }
                }
            } else if (animationType == 8) {
                host.slotViewModel?.iconText?.value = ""
            }
        }
    }

    private fun showMuralView(animator: Animator) {
        // A null view, for example before the component has inflated it, makes this start handler
        // do nothing.
        val view = (target as AbsMuralComponent).view
        if (view != null) {
            ViewUtils.setVisibility(0, view)
        }
    }

    final override fun onAnimationCancel(animator: Animator) {
        // typeIds 0, 1, 7 and 17 have cancel handling. For typeIds 2 and 3, a cancelled animation
        // still gets an end callback from Animator, so their end handlers also run after a cancel.
        when (this.typeId) {
            0 -> this.cancelAlbumAnimAndHide(animator)
            1 -> this.cancelAlbumAnim(animator)
            7 -> this.invokeCallbackOnCancel(animator)
            17 -> this.resetLabelOnCancel(animator)
            else -> super.onAnimationCancel(animator)
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (this.typeId) {
            0 -> this.endAlbumAnimAndHide(animator)
            1 -> this.endAlbumAnim(animator)
            2 -> this.showShopBagGuide(animator)
            3 -> this.hideBagStepIcon(animator)
            7 -> this.invokeCallbackOnEnd(animator)
            8 -> this.hideViewCase8(animator)
            9 -> this.hideViewCase9(animator)
            10 -> this.reportFlipAnimEnd(animator)
            11 -> this.scheduleUsFlip(animator)
            12 -> this.createBuyButton(animator)
            13 -> this.hideViewCase13(animator)
            14 -> this.hideViewCase14(animator)
            15 -> this.invokeFlipCardEnd(animator)
            16 -> this.scheduleFlip(animator)
            17 -> this.resetLabelOnEnd(animator)
            20 -> this.resetCountDown(animator)
            else -> super.onAnimationEnd(animator)
        }
    }

    final override fun onAnimationEnd(
        animator: Animator,
        isReverse: Boolean
    ) {
        // On platforms that call the two-argument form, the default implementation forwards to
        // onAnimationEnd(animator). Because of that, typeIds not listed here still reach the
        // one-argument dispatcher, while 4, 5 and 18 to 24 stop here.
        when (this.typeId) {
            4 -> this.stopFlashSaleCountDown(animator, isReverse)
            5 -> this.stopLiveExclusiveCountDown(animator, isReverse)
            18 -> this.finishOrderSoldTagShow(animator, isReverse)
            19 -> this.finishOrderSoldTagHide(animator, isReverse)
            21 -> this.hidePreLaunchText(animator, isReverse)
            22 -> this.finishSoldOrderShow(animator, isReverse)
            23 -> this.finishSoldOrderHide(animator, isReverse)
            24 -> this.swapNavBarViews(animator, isReverse)
            else -> super.onAnimationEnd(animator, isReverse)
        }
    }

    final override fun onAnimationStart(animator: Animator) {
        when (this.typeId) {
            0 -> this.startAlbumAnim(animator)
            1 -> this.startAlbumAnimAndShow(animator)
            2 -> this.startShopBagAnim(animator)
            3 -> this.startBagStepAnim(animator)
            6 -> this.showMuralView(animator)
            else -> super.onAnimationStart(animator)
        }
    }

    final override fun onAnimationStart(
        animator: Animator,
        isReverse: Boolean
    ) {
        when (this.typeId) {
            // Only typeId 17 uses the two-argument start. Every other id falls through to the
            // default, which forwards to the one-argument onAnimationStart.
            17 -> this.markLabelAnimating(animator, isReverse)
            else -> super.onAnimationStart(animator, isReverse)
        }
    }
}
