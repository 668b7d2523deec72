/*
 * A feed module for a mixed-creative sub-video ad card. It receives its land page view through
 * attachComponent. On every bind it rebuilds the lifecycle bridge (safWrapper), replaces the ad
 * container and picks the card kind. For non-OLE-PAC cards, bind also binds two view binders and
 * subscribes to mask events. The attached flag makes attach and detach idempotent, so each show
 * event is logged once per attach. CTA state changes set shareFlag or log click events, and each
 * one ends with an impression show log.
 */
package app.ui

import android.view.View
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper

class MixedSubVideoHolder(
    context: AwemeContextHolder2
): FeedDetailModule(context), SubVideoCard{
    val feedContext: AdData = context
    /**
     * Starts as MIXED_CREATIVE_SUB_VIDEO and is recomputed on every bind. A show logged before any
     * bind therefore uses the mixed-creative event.
     */
    var cardKind: AdCardKind = AdCardKind.MIXED_CREATIVE_SUB_VIDEO
    var landPageView: CommerceLandPageView? = null
    var adComponent: AnoleContainer? = null
    /**
     * Set true only in onViewAttachedToWindow, and cleared by detach and onDestroy.
     */
    var attached: Boolean = false
    val eventLogger = SearchAdEventLogger(
        context.aweme,
        context.aweme?.let { AdUtils.getOriginAweme(it) }
    )

    val lazyRawAd: DeferredValue2<AwemeRawAd?> = LazyFactory2.create { feedContext.aweme?.awemeRawAd }
    /**
     * Null until bind finds a lifecycle owner for the land page view.
     */
    override val stateOwner: ActionListener11? get() = safWrapper
    override val feedItem: AdData get() = feedContext
    override val boundModel: Any get() = feedContext

    /**
     * Replaced on each bind with a new helper over the same eventLogger.
     */
    var impressionTracker = SearchAdEventHelper(eventLogger)

    var safWrapper: SearchAdStateBridge? = null

    override fun bind() {
        StringBuilderPool.release(StringBuilderPool.obtain().append(" MixedSubVideo bind aweme aid: ").append(feedContext.aweme?.aid))
        super.bind()
        val view = landPageView?.itemView
        // The activity is looked up only when attachComponent has supplied a land page view that
        // has a context. Otherwise null is passed.
        val activity = if (view != null && view.context != null) {
            view.context.findActivity()
        } else {
            null
        }
        // If no lifecycle owner is found, safWrapper stays null and every observeEvent call below
        // does nothing.
        safWrapper = SAFHelper.getLifecycleOwner(view, activity)?.let {
            SearchAdStateBridge(it)
        }
        // If the view was still marked attached before this rebind, the old container is detached
        // and destroyed now, so the next attach logs show again and attaches the new container.
        if(attached){
            onViewDetachedFromWindow()
        }
        // The previous container is destroyed before a new one is created, so a rebind does not
        // leave the old container running.
        adComponent?.onDestroy()
        adComponent = AnoleContainerService.containerFactory()?.createContainer(feedContext.aweme, null, false, false)
        // The new container gets an event task whose callback routes clicks back to this holder
        // through SubVideoActionCallback.
        adComponent?.let { container ->
            container.removeCallback(
                AdAwemeEventTask(
                    aweme = feedContext.aweme,
                    context = feedContext.context,
                    listener = SearchAdAnoleListener(feedContext.aweme, eventLogger, null),
                    callback = SubVideoActionCallback(this@MixedSubVideoHolder),
                    bindingView = view,
                ),
            )
        }
        adComponent?.bind()
        // For example, a raw ad for which isOlePacAd is true yields OLE_PAC_SUB_VIDEO. That kind
        // skips all the binding and mask observers below and logs OLE_PAC_SHOW_VIDEO on attach.
        cardKind = if (AdUtils.isOlePacAd(feedContext.aweme?.awemeRawAd)) {
            AdCardKind.OLE_PAC_SUB_VIDEO
        } else {
            AdCardKind.MIXED_CREATIVE_SUB_VIDEO
        }
        impressionTracker = SearchAdEventHelper(eventLogger)
        if (cardKind != AdCardKind.OLE_PAC_SUB_VIDEO) {
            val bindingData = CardBindingData(
                view = landPageView?.itemView,
                containerView = null,
                adCardKind = cardKind,
                ctaStateOwner = safWrapper,
                eventLogger = eventLogger,
                shareInfo = shareInfo,
                feedContext = feedContext,
            )
            // One set of binding data is bound twice: first against the land page container view,
            // then against the mask container view.
            val binder1 = SubViewBinder(
                CardBindingData.withContainer(bindingData, landPageView?.containerView),
            )
            // If binders is null, the binder is still bound; it just is not tracked in the list.
            binders?.add(binder1)
            binder1.bind()
            val holder = ViewBinder(
                CardBindingData.withContainer(bindingData, landPageView?.maskContainerView),
            )
            binders?.add(holder)
            holder.bind()
            // MASK_CTA_CLICK has two observers. This one records the MASK_CTA state, setting
            // shareFlag 54 and updating the layout. The later one hides the sub-video container.
            safWrapper?.observeEvent(AdTrackEvent.MASK_CTA_CLICK) { onCtaStateChanged(AdClickType.MASK_CTA) }
            safWrapper?.observeEvent(AdTrackEvent.MASK_SHOW) {
                shareInfo.shareVisible = false
            }
            safWrapper?.observeEvent(AdTrackEvent.MASK_HIDE) {
                shareInfo.shareVisible = true
            }
            safWrapper?.observeEvent(AdTrackEvent.MASK_CTA_CLICK) { setSubVideoVisible(false) }
        }

    }

    override fun onDestroy() {
        // The container gets a detach before it is destroyed.
        if(attached){
            onViewDetachedFromWindow()
        }
        adComponent?.onDestroy()
        attached = false
    }

    override fun onViewAttachedToWindow() {
        // A second attach without a detach in between is ignored, so the show event is not logged
        // twice.
        if(attached) return
        super.onViewAttachedToWindow()
        adComponent?.onViewAttachedToWindow()
        if (cardKind == AdCardKind.OLE_PAC_SUB_VIDEO) {
            eventLogger.logAd(AdEventSpecs.OLE_PAC_SHOW_VIDEO)
        } else {
            eventLogger.logAd(AdEventSpecs.OTHER_SHOW_VIDEO) {
                it[AdEventParams.SHOW_LOCATION] = ShowLocationName.AD
            }
        }
        attached = true
    }

    override fun onViewDetachedFromWindow() {
        // Detach only runs after a matching attach.
        if(!attached) return
        super.onViewDetachedFromWindow()
        adComponent?.onViewDetachedFromWindow()
        attached = false
    }

    override fun bindHolder(holder: AdVideoController) {
        super.bindHolder(holder)
        adComponent?.bindHolder(holder)
    }

    override fun onEventReport(event: String) {
        super.onEventReport(event)
        impressionTracker.logEvent()
        adComponent?.onEventReport(event)
    }

    override fun <T : AdComponent> attachComponent(component: T) {
        // Only a CommerceLandPageView is kept, and a later one replaces the earlier one. Other
        // components are ignored.
        if (component is CommerceLandPageView) {
            landPageView = component
        }
    }

    /**
     * Only the land page container view is toggled; the mask container is left as it is.
     */
    fun setSubVideoVisible(visible: Boolean) {
        if(visible) {
            landPageView?.containerView?.let { ViewExtensions.applyVisibility(View.VISIBLE, it) }
        } else {
            landPageView?.containerView?.let { ViewExtensions.applyVisibility(View.GONE, it) }
        }
    }

    override fun onCtaStateChanged(newState: AdClickType) {
        when (newState) {
            AdClickType.BOTTOM_CTA -> {
                // The bottom and mask CTAs differ only in the shareFlag value (53 or 54) that is
                // set before the layout update.
                shareFlag = 53
                landPageView?.updateLayout()
            }

            AdClickType.MASK_CTA -> {
                shareFlag = 54
                landPageView?.updateLayout()
            }

            AdClickType.SOURCE -> {
                // Ads with flag 80 set shareFlag 80, disable sharing and install a callback that
                // marks the click item as feedback. Other ads only log KEY_47.
                if (AdUtils.hasFlag(80, feedContext.aweme?.awemeRawAd)) {
                    shareFlag = 80
                    shareInfo.shareEnabled = false
                    shareInfo.shareCallback = {
                        it[AdEventParams.CLICK_ITEM] = ClickItemName.FEEDBACK
                    }
                } else {
                    eventLogger.logAd(AdEventSpecs.KEY_47)
                }
            }

            AdClickType.VIDEO -> {
                // For flag-80 ads, a video click only sets shareFlag. Any other ad logs a video
                // click with the feedback item.
                if (AdUtils.hasFlag(80, feedContext.aweme?.awemeRawAd)) {
                    shareFlag = 80
                } else {
                    eventLogger.logAd(AdEventSpecs.OTHER_CLICK_VIDEO) {
                        it[AdEventParams.CLICK_ITEM] = ClickItemName.FEEDBACK
                    }
                }
            }

            else -> {}
        }
        // This runs for every state, including the ones that take no other action.
        impressionTracker.logShow()
    }
}
