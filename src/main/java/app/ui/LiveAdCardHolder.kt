/*
 * Holder for a live ad card built on the base holder. It uses the host item as its feed item, and
 * a state bridge over the item view's lifecycle owner as its state owner. It tracks whether the
 * live stream is ready: on attach it refreshes that flag from the host's live info, and it reports
 * the flag with sound-button and end-layer events. After the base bind, it sets the logger's
 * context and records CTA click types, while card clicks set the live-cover type and log a cover
 * or source click. Unless the card is compact, a share component is added to the collected
 * components; a compact card hides its extra container instead.
 */
package app.ui

import android.view.View
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper

class LiveAdCardHolder(
    private val host: LiveAdCardItem
) : BaseAdCardHolder(host), AdLiveController {

    override fun getItemHolder(): Any? {
        return host
    }

    override fun getFeedItem(): AdData {
        return host
    }

    val eventLogger = SearchAdEventLogger()
    /**
     * This is null when no lifecycle owner is found for the item view. In that case the state
     * owner, the card state's owner and the CTA subscription are all absent.
     */
    private val lifecycleOwner =
        SAFHelper.findLifecycleOwner(host.itemView, host.context?.let { ActivityResolver.findActivity(it) })?.let {
            SearchAdStateBridge(it)
        }

    /**
     * State for this card's key, taken from the card store. It is null if the store or the state
     * is missing, and detach marks it inactive.
     */
    val pageState =
        PlaybackRegistry.instance.cardStore()?.liveStates()
            ?.stateFor(host.cardKey)

    override fun getStateOwner(): CardStateOwner? =
        lifecycleOwner

    override var clickType: AdClickType? = AdClickType.OTHER

    private var liveReady = false
    /**
     * Built when the holder is constructed, but bound only after collectComponents has added it to
     * the collected list.
     */
    private val shareCard =
        LiveShareComponent(
            CardBindingData.withContainer(
                CardBindingData(
                    host.itemView,
                    null,
                    AdCardKind.LIVE_AD,
                    lifecycleOwner,
                    eventLogger,
                    getShareInfo(),
                    host
                ),
                host.extraContainer()
            )
        )

    override fun onSoundButtonClick() {
        AdLogConfig.level
        eventLogger.logAd(
            SearchAdEvents.OTHER_CLICK_SOUND_BUTTON
        ) {
            mapOf<String, Any?>("is_playing" to (liveReady))
        }
    }

    override fun bind() {
        super.bind()
        eventLogger.withContext(
            host.aweme,
            AdExtraTag(AdExtraKey.IS_DIRECT_LIVE),
            host,
            host.aweme?.let { AdUtils.adContextOf(it) }
        )
        // Each CTA click event received after bind overwrites clickType with the event's value.
        lifecycleOwner?.subscribe(AdTrackEvent.CTA_CLICK) {
            clickType = it
        }
    }

    /**
     * The base wiring runs first, and then a second play hook hands the controller to the logger.
     */
    override fun bindHolder(controller: AdVideoController) {
        super.bindHolder(controller)

        val lifecycleOwner =
            SAFHelper.findLifecycleOwner(host.itemView, host.context?.let { ActivityResolver.findActivity(it) })
        SearchAdViews.bindEvents(
            controller,
            lifecycleOwner,
            mapOf(
                VideoPlayEvent to { eventLogger.withContext(controller) },
                VideoStopEvent to {}
            )
        )
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val liveInfo = host.liveInfo()
        eventLogger.logAd(SearchAdEvents.OTHER_SHOW_ENDLAYER) {
            mapOf<String, Any?>("is_playing" to (liveReady))
        }
        // The end-layer event above is logged before this update. If there is no live info, the
        // flag keeps its previous value.
        if (liveInfo != null) {
            AdDebugFlags.isEnabled()
            setLiveReady(liveInfo.ready)
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        pageState?.let {
            it.active = false
        }
        eventLogger.logAd(SearchAdEvents.OTHER_SHOW_VIDEO)
        host.liveInfo()?.let {
            BrandSafetyLogger.log(this, it)
        }
    }

    override fun onLiveCardClick(clickArea: ClickArea) {
        StringBuilderPool.release(StringBuilderPool.obtain().append("onLiveCardClick clickFrom ").append(clickArea))
        AdLogConfig.level
        clickType = AdClickType.LIVE_COVER
        when (clickArea) {
            ClickArea.VIDEO -> {
                eventLogger.logAd(SearchAdEvents.CLICK_LIVE_COVER)
            }
            ClickArea.BOTTOM_USER_AREA -> {
                eventLogger.logAd(SearchAdEvents.CLICK_SOURCE)
            }
        }
    }

    override fun isLiveReady(): Boolean {
        return liveReady
    }

    override fun setLiveReady(ready: Boolean) {
        liveReady = ready
    }

    override fun createCardState() = CardState(
        lifecycleOwner = lifecycleOwner,
        playbackInfo = AdPlaybackInfo(
            autoPlay = false,
            trackedEvents = mapOf(
                TrackedEvent.BREAK to false
            ),
            progressControl = null,
            eventEmitter = null
        )
    )

    override fun collectComponents(components: MutableList<CardComponent>) {
        super.collectComponents(components)
        if (!AdUtils.isCompactCard(this.host.aweme)) {
            components.add(shareCard)
        } else {
            if (LiveAdSettings.enabled.value) {
                host.extraContainer()?.let {
                    SearchAdViews.resetContainer(it)
                }
            }
            host.extraContainer()?.let {
                ViewUtils.setVisibility(View.GONE, it)
            }
            host.contentView()?.let {
                ViewSpacing.update(it, bottom = 0)
            }
        }
    }

    /**
     * Left empty so that the base bind, attach, detach and createHolder, which call this first, do
     * not throw.
     */
    override fun resetState() {
    }
}
