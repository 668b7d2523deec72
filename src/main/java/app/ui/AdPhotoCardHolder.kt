/*
 * Runs a search-ad photo card as a sliding product carousel. The constructor ties a state bridge
 * to the view's lifecycle owner, registers a card item with the parent, and inflates a detached
 * slide view. bind() fills and configures that view, then inserts it into the item's container.
 * Attach and detach log show events and reset the start flag. onStart and onPause start and stop
 * auto-scroll, and clicks log by type before opening the ad's URL.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS543S0100000_16
import kotlin.jvm.internal.AwS578S0100000_16
import kotlin.jvm.internal.AwS612S0100000_16

class AdPhotoCardHolder(cardItem: SearchCardItem) : AdViewModel(cardItem), CardBindable {

    @JvmField
    val root: SearchCardItemInfo = cardItem
    @JvmField
    val aweme: Aweme? = cardItem.getAweme()
    /**
     * Null when no lifecycle owner is found, so every use of it below goes through a null check.
     */
    @JvmField
    val stateBridge: SearchAdStateBridge?
    @JvmField
    val eventLogger: SearchAdEventLogger = SearchAdEventLogger(aweme)
    @JvmField
    val cardSlideView: CardSlideView?
    @JvmField
    val slideAdapter: CardAdapter?
    @JvmField
    var presenter: AnoleContainer? = null
    /**
     * Written only through setVisible, which attach calls with the event source's flag.
     */
    @JvmField
    var isVisible: Boolean = false
    /**
     * Starts true and goes back to true on each detach, so the start-play event is sent at most
     * once per attachment.
     */
    @JvmField
    var pendingStart: Boolean = true

    init {
        val view = cardItem.getItemView()
        val context = cardItem.getContext()
        // Without a context no activity is resolved, and the lifecycle owner comes from the view
        // alone.
        val activity = if (context != null) TuxDialogHelper.resolveActivity(context) else null
        val owner = SAFHelper.getLifecycleOwner(view, activity)
        this.stateBridge = if (owner != null) {
            SearchAdStateBridge(owner)
        } else {
            null
        }

        val data = CardBindingData(
            cardItem.getItemView(), null,
            AdCardKind.PRODUCT_PHOTO, stateBridge, eventLogger, shareInfo,
            cardItem
        )

        // Stays null when the item has no context, and bind then skips filling the carousel.
        this.slideAdapter = cardItem.getContext()?.let { CardAdapter(it) }

        // The binding data gets the item's card container before it is wrapped and added to the
        // inherited children list, which must be an ArrayList at runtime.
        val bindingData = CardBindingData.withCardContainer(data, cardItem.getCardContainer())
        (children as ArrayList<Any>).add(CardAdapterItem(bindingData, CardSourceOldType.PRODUCT_PHOTO_OLD))

        val inflater = ViewUtils5.getInflater(cardItem.getContext())
        // Inflated with attachToRoot false, so the slide view is not in any container until bind
        // adds it.
        val root = ViewUtils5.inflate(
            inflater, R.layout.exi, cardItem.getContainer(), false
        )
        this.cardSlideView = root.findViewById<CardSlideView>(R.id.pt9)
    }

    override fun getSlideView(): CardSlideView? {
        return cardSlideView
    }

    override fun getHost(): Any {
        return root
    }

    override fun isVisible(): Boolean {
        return isVisible
    }

    override fun onStart() {
        // Example: attach, then onStart twice. The first call sends PHOTO_CARD_START_PLAY and
        // clears the flag, and the second only restarts auto-scroll.
        if (pendingStart) {
            val bridge = stateBridge
            bridge?.observe(AdTrackEvent.PHOTO_CARD_START_PLAY)
            pendingStart = false
        }
        val ref = SearchAdDebugLogRef.value
        val slideView = getSlideView()
        slideView?.startAutoScroll()
    }

    override fun onPause() {
        val ref = SearchAdDebugLogRef.value
        val slideView = getSlideView()
        slideView?.stopAutoScroll()
    }

    override fun getEventHub(): ActionListener11? {
        return stateBridge
    }

    override fun bind() {
        // With no Aweme, bind returns before super.bind(), so no adapter, slide view or
        // subscription is set up.
        val item = aweme ?: return

        val flag = AdFeatureFlag.flag
        // The flag's value is cast to Boolean. When it is false, presenter is not assigned here.
        if (flag.value as Boolean) {
            val store = GlobalSearchAdModuleProxy.getCacheStore()
            val container = store?.createContainer(root.getAweme(), null, false, false)
            presenter = container
            if (container != null) {
                val event = AdAwemeEventTask(
                    root.getAweme(),
                    root.getContext(),
                    SearchAdAnoleListener(
                        root.getAweme(),
                        eventLogger,
                        AwS612S0100000_16(this, 64)
                    ),
                    AdActionListener2(shareInfo, stateBridge, root.getAweme()),
                    root.getItemView()
                )
                container.removeCallback(event)
            }
            presenter?.bind()
        }

        super.bind()

        val container = root.getContainer()
        if (container != null) {
            SearchAdViews.hideDebugTag(container)
        }

        val adapter = slideAdapter
        if (adapter != null) {
            val productItems = if (item != null) {
                SearchAdProductUtils.getProductCarouselItems(item)
            } else {
                null
            }
            // The adapter gets the Aweme, its product carousel items and a click listener that
            // routes back to onCardClick on this holder.
            adapter.bindItems(item, productItems, listener = AdCardClickListener(this))
        }

        val slideView = cardSlideView
        if (slideView != null) {
            slideView.setAdapter(slideAdapter)
            slideView.setSupportSlide(false)
            // Sliding by the user is turned off, and auto-scroll takes the two fixed values plus a
            // duration derived from the Aweme.
            slideView.setAutoScrollConfig(
                AutoScrollConfig(800L, 1700L, AdUtils.getAutoScrollDuration(item))
            )
        }

        val container2 = root.getContainer()
        if (container2 != null) {
            // The view inflated in the constructor is added here, and then
            // ViewUtils5.setChildIndex is applied to the container with index 0.
            container2.addView(getSlideView())
            ViewUtils5.setChildIndex(0, container2)
        }

        val bridge = stateBridge
        bridge?.subscribe(AdTrackEvent.CTA_CLICK, AwS543S0100000_16(this, 424))
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()

        val source = root.getEventSource()
        val logger = eventLogger
        logger.logAd(
            AdEventSpecs.ATTACH_SHOW,
            AwS578S0100000_16(source, 269)
        )

        // With no event source, visibility keeps its previous value and the settings dialog
        // presenter is not shown.
        if (source != null) {
            SearchAdSettingsDialogPresenter.show()
            setVisible(source.visibleFlag)
        }

        presenter?.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()

        // Re-arms the start-play event for the next attach and onStart.
        pendingStart = true
        val attachLog = eventLogger
        attachLog.logAd(AdEventSpecs.DETACH_SHOW)

        val source = root.getEventSource()
        if (source != null) {
            BrandSafetyLogger.logDiff(this, source)
        }

        presenter?.onViewDetachedFromWindow()
    }

    /**
     * Stops auto-scroll so the slide view does not keep scrolling after unbinding, and it ends the
     * presenter created in bind.
     */
    override fun unBind() {
        super.unBind()
        getSlideView()?.stopAutoScroll()
        presenter?.onDestroy()
    }

    override fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible
    }

    override fun onCardClick(clickType: AdClickType) {
        val msg = StringBuilderUtils.newBuilder().append("onLiveCardClick clickFrom ").append(clickType)
        StringBuilderUtils.logBuilder(msg)

        val ref = SearchAdDebugLogRef.value

        // Only these two click types log an event. Every type, logged or not, then opens the ad
        // URL.
        when (clickType) {
            AdClickType.VIDEO -> {
                val logger = eventLogger
                logger.logAd(AdEventSpecs.CLICK_COVER)
            }

            AdClickType.BOTTOM_USER_AREA -> {
                val logger = eventLogger
                logger.logAd(AdEventSpecs.CLICK_SOURCE_EVENT)
            }

            else -> {}
        }

        openAdUrl()
    }

    fun openAdUrl() {
        // The URL is null when the Aweme or its raw ad is missing, and it is passed to the router
        // as is.
        val url = aweme?.getAwemeRawAd()?.getOpenUrl()
        SmartRouter.buildRoute(root.getContext(), url).open()
    }
}
