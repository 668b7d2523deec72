/*
 * Drives a gift toolbar icon. It reacts to gift-list callbacks, queues pending gift animations,
 * shows bubbles and chooses which icon image to display. onItemUpdated and onMatchItems add
 * entries to pendingQueue and call processQueue. processQueue handles one entry at a time, guarded
 * by processing and showingBubbleGuide, and schedules timers that work on the IO scheduler and
 * deliver on the main scheduler. updateGiftsInfo starts one-shot recommendation timers through
 * giftStateHelper and recommendState, launches a hint coroutine on a lifecycle owner, then picks
 * an event icon or falls back to setNormalIcon. The icon setters share iconState and a view tag
 * under tagKey so they can skip reloading an image that is already shown.
 */
package app.ui

import Y.ActionConsumer5
import Y.DispatchingConsumer10
import Y.LiveCallbackDispatcher3
import lambdas.ViewActionRunnable
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.gift.model.GiftIconInfo
import com.bytedance.android.livesdk.gift.model.GiftsInfo
import com.bytedance.android.livesdk.hints.GiftHintsManager
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftUserConsumeLayerSetting
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarIconStyleOptimizeGiftIcon
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Settings and event flags are read from dataChannel; iView, when present, receives bubble show
 * and hide events.
 */
class LiveGiftIconView(context: Context, var dataChannel: DataChannel, var iView: GiftIconView?) : FrameLayout(context), GiftViewBase, GiftListener, GiftViewContract {


    var avatarView: AvatarView6? = null
    var backgroundView: View? = null
    var eventUrl: String? = null
    var fadeView: View? = null
    var stateHolder: StateHolder6? = null
    var iconDisposable: Disposable8? = null
    var iconView: ImageView? = null
    /**
     * Set to EVENT when a local event effect is found in updateGiftsInfo and back to DAILY
     * otherwise; it is read when a DAILY entry is dequeued.
     */
    var iconKind: GiftIconKind = GiftIconKind.DAILY
    /**
     * When true, setNormalIcon leaves backgroundView's background in place.
     */
    var keepBackground = false

    /**
     * Records the gift id of the most recent change-color bubble.
     */
    var lastGiftId: Long = 0

    /**
     * Last match id passed to onMatchItems.
     */
    var matchIndex = 0
    val disposables = DisposableBag()

    /**
     * Seconds until the timeout timer fires; that timer is scheduled at the end of every
     * processQueue run that gets past its early return.
     */
    val eventTimeoutSeconds = 30L

    /**
     * Concurrent queue filled by onItemUpdated and onMatchItems and drained one entry per
     * processQueue call.
     */
    val pendingQueue = ConcurrentLinkedQueue<PendingGift>()
    /**
     * Set when processQueue starts handling an entry; while it is true, further processQueue calls
     * return at once.
     */
    var processing = false
    val recommendState = GiftRecommendState()
    val giftStateHelper = GiftStateHelper()
    /**
     * While true, processQueue does nothing, so entries stay waiting in the queue.
     */
    var showingBubbleGuide = false
    var bottomIconStyle: BottomIconStyle = BottomIconStyle.DEFAULT

    /**
     * View tag key on iconView: true marks a built-in icon set by this class, false marks an event
     * icon set from a resolved URI.
     */
    val tagKey: Int = R.id.wdu
    /**
     * Which built-in icon is shown: -1 none yet, 0 normal, 1 gray, 2 colorful; the setters compare
     * against it to skip reloading.
     */
    var iconState: Int = -1

    val hideBubbleTask = ViewActionRunnable(this, 201)
    val changeColorDismissAction = BubbleDismissAction(this, 17)
    val randomGiftDismissAction = BubbleDismissAction(this, 18)

    /**
     * Fades fadeView in from transparent to opaque over 200 ms, then tells iView to show a dot for
     * the gift, posts the visible flag and reports the dot as shown.
     */
    override fun onItemAdded(giftId: Long) {
        EventBus12.colorGiftAdded.post(giftId)

        val v = this.fadeView
        if (v != null) {
            ViewUtils2.setVisibility(0, v)
        }
        // Alpha is reset to 0 before the animator starts, so the fade begins from invisible even
        // if the view was already shown.
        this.fadeView?.let { ViewUtils2.setAlpha(it, 0.0f) }

        val animator = if (v != null) ObjectAnimator.ofFloat(v, View.ALPHA, 0.0f, 1.0f) else null
        animator?.setDuration(200L)

        if (animator != null) {
            ViewUtils2.startAnimator(animator)
        }

        val event = GiftEvent(GiftEventKind.COLOR_GIFT, GiftDisplayMode.DOT, giftId)
        iView?.showBubble(event)
        EventBus12.colorGiftVisible.post(true)
        GiftAnalytics.reportRedDotShow(giftId)
    }

    /**
     * Shows a five-second, cancelable change-color bubble naming the gift; a gift missing from
     * AssetsModelProvider gives an empty name.
     */
    override fun onItemRemoved(giftId: Long) {
        EventBus12.colorGiftAdded.post(giftId)
        val gift = AssetsModelProvider.getGift(giftId)
        val event = GiftEvent(GiftEventKind.COLOR_GIFT, GiftDisplayMode.BUBBLE, giftId)
        this.lastGiftId = giftId

        val builder = ChangeColorBubbleBuilder(this)
        builder.onDismissListener = changeColorDismissAction
        builder.layoutWaiter = ChangeColorCallback(this, event, giftId)
        builder.showDuration = 5000L
        builder.cancelable = true
        builder.text = context.getString(R.string.on7, gift?.name ?: "")
        DarkDetectSwitch.show(ChangeColorBubble(builder), GiftMessageType.CHANGE_COLOR_GIFT, dataChannel)
    }

    /**
     * Queues a color-gift entry with its image model and tries to process it straight away; if
     * another entry is in progress, this one waits.
     */
    override fun onItemUpdated(giftId: Long, model: ImageModel?) {
        pendingQueue.add(PendingGift(PendingGiftType.COLOR_GIFT, model, giftId))
        processQueue()
    }

    /**
     * Handles at most one queued entry per call. It returns early when the queue is empty, a
     * bubble guide is showing or an entry is already being handled; otherwise it sets processing
     * and dispatches on the entry type.
     */
    fun processQueue() {
        if (pendingQueue.isEmpty() || showingBubbleGuide || processing) {
            return
        }

        processing = true

        // poll can still return null on a concurrent queue; a null entry falls into the empty
        // branch, but the timeout below is still scheduled.
        val pending = pendingQueue.poll()
        when (pending?.type) {
            PendingGiftType.COLOR_GIFT -> {
                val event = GiftEvent(GiftEventKind.COLOR_GIFT, GiftDisplayMode.ANIMATION, pending.giftId)
                iView?.onBubbleHide(event)

                // Makes the avatar visible, then loads the entry's model into it with a fixed
                // drawable resource and a callback bound to this view.
                avatarView?.let { ViewUtils.setVisibleOrGone(it, true) }
                avatarView?.let { ImageLoader.load(-1, -1, R.drawable.et3, it, pending.model, ClickCallback2(this, 5), true) }
            }

            PendingGiftType.DAILY -> {
                // Kind and URL are read at dequeue time, so the consumer firing 5 seconds later
                // uses these values even if updateGiftsInfo changes the fields in between.
                val kind = iconKind
                val url = eventUrl
                disposables.add(Observable4.timer(5L, TimeUnit.SECONDS).subscribeOn(IoScheduler2.scheduler()).observeOn(MainScheduler.scheduler()).subscribe(DispatchingConsumer10(kind, url, this, 3)))
            }

            PendingGiftType.MATCH_ITEM_CRITICAL,
            PendingGiftType.MATCH_ITEM_SMOKE,
            PendingGiftType.MATCH_ITEM_EXTRA_TIME,
            PendingGiftType.MATCH_ITEM_EFFECTING,
            PendingGiftType.MATCH_ITEM_TOP2,
            PendingGiftType.MATCH_ITEM_TOP3,
            PendingGiftType.MATCH_ITEM_VAULT_GLOVES,
            PendingGiftType.MATCH_ITEM_TWO_CARDS_TOGETHER -> {
                // Both id lists must be non-null and non-empty; otherwise the entry gets no post
                // and no timers of its own.
                val intIds = pending.intIds
                if (intIds != null && intIds.isNotEmpty()) {
                    val longIds = pending.longIds
                    if (longIds != null && longIds.isNotEmpty()) {
                        EventBus10.getInstance().post(GiftIdList(intIds))
                        // Only the first element of each list goes into the send event, stamped
                        // with the current time in milliseconds.
                        dataChannel.put(GiftChannelKey::class.java, GiftSendEvent(ListProtector.get(intIds, 0), ListProtector.get(longIds, 0), System.currentTimeMillis(), GiftMessageSource.BUBBLE))
                        // Two follow-up timers are started: one at 2250 ms that handles this
                        // entry, and one at 3500 ms.
                        disposables.add(Observable4.timer(2250L, TimeUnit.MILLISECONDS).subscribeOn(IoScheduler2.scheduler()).observeOn(MainScheduler.scheduler()).subscribe(LiveCallbackDispatcher3(this, pending, 31), LiveGiftIconAddIconAnimation2Reporter))
                        iconDisposable = Observable4.timer(3500L, TimeUnit.MILLISECONDS).subscribeOn(IoScheduler2.scheduler()).observeOn(MainScheduler.scheduler()).subscribe(ActionConsumer5(this, 97)) as Disposable8
                    }
                }
            }

            else -> {}
        }

        // Scheduled for each handled entry; afterwards iconDisposable refers to this 30-second
        // timer, replacing any value set in the branch above.
        iconDisposable = Observable4.timer(eventTimeoutSeconds, TimeUnit.SECONDS).subscribeOn(IoScheduler2.scheduler()).observeOn(MainScheduler.scheduler()).subscribe(ActionConsumer5(this, 96)) as Disposable8
    }

    /**
     * Maps the item state code to a queue type, stores both lists as given and processes the
     * queue; a null state is ignored.
     */
    override fun onMatchItems(matchId: Int, intIds: List<Int>?, longIds: List<Long>?, state: Int?) {
        if (state == null) return
        // Codes 5, 6 and any other unlisted value fall back to MATCH_ITEM_CRITICAL; -100 selects
        // the two-cards type.
        val type = when (state) {
            1 -> PendingGiftType.MATCH_ITEM_CRITICAL
            2 -> PendingGiftType.MATCH_ITEM_SMOKE
            3 -> PendingGiftType.MATCH_ITEM_EXTRA_TIME
            4 -> PendingGiftType.MATCH_ITEM_EFFECTING
            7 -> PendingGiftType.MATCH_ITEM_TOP2
            8 -> PendingGiftType.MATCH_ITEM_TOP3
            9 -> PendingGiftType.MATCH_ITEM_VAULT_GLOVES
            -100 -> PendingGiftType.MATCH_ITEM_TWO_CARDS_TOGETHER
            else -> PendingGiftType.MATCH_ITEM_CRITICAL
        }
        pendingQueue += PendingGift(type, null, 0L, intIds, longIds)
        // matchIndex is updated after the entry is queued, so it holds the latest match id even
        // while earlier entries are still waiting.
        matchIndex = matchId
        processQueue()
    }

    /**
     * Shows a five-second, cancelable bubble with the gift icon and its random-effect display
     * text; nothing happens when the gift id is unknown.
     */
    override fun showRandomGiftBubble(giftId: Long) {
        val gift = AssetsModelProvider.getGift(giftId)
        val event = GiftEvent(GiftEventKind.RANDOM_GIFT, GiftDisplayMode.BUBBLE, giftId)
        if (gift != null) {
            val iconModel = gift.icon
            val effectInfo = gift.randomEffectInfo
            val bubble = effectInfo?.randomGiftBubble
            val text = bubble?.bubbleDisplayText

            val builder = BubbleBuilder(this)
            builder.onDismissListener = randomGiftDismissAction
            builder.layoutWaiter = BubbleCallback(this, event)
            builder.showDuration = 5000L
            builder.cancelable = true
            builder.iconModel = iconModel
            // A missing effect info, bubble or display text gives empty text rather than skipping
            // the bubble.
            builder.text = text ?: ""
            DarkDetectSwitch.show(BubbleConfig(builder), GiftMessageType.RANDOM_EFFECT_GIFT, dataChannel)
        }
    }

    /**
     * Recommendation timers, the hint coroutine and related work run only when buttonState is
     * false and giftsInfo is present. The icon choice below always runs, and null giftsInfo ends
     * in setNormalIcon.
     */
    override fun updateGiftsInfo(giftsInfo: GiftsInfo?, buttonState: Boolean) {
        if (!buttonState && giftsInfo != null) {
            val helper = this.giftStateHelper
            val channel = helper.dataChannel

            // This block runs only when the channel's audience flag is true.
            if (channel?.get(AudienceBooleanChannel::class.java) == true) {
                // A recent color gift counts when it is non-null and non-zero, so a negative id
                // still counts here but fails the positive check below.
                val hasColorGift = giftsInfo.recentlySentColorGiftId != null && giftsInfo.recentlySentColorGiftId != 0L
                val enoughCount = LiveGiftUserConsumeLayerSetting.value >= 6

                val giftIdRef = LongRef()

                // Picks the gift id: the recent id if positive, otherwise the default id if
                // positive, otherwise 0. For example, recent -5 and default 12 give 12.
                if (hasColorGift || enoughCount) {
                    val id = giftsInfo.recentlySentColorGiftId
                    if (id != null && id.toLong() > 0L) {
                        giftIdRef.element = giftsInfo.recentlySentColorGiftId ?: 0L
                    } else {
                        val loc = giftsInfo.defaultLocColorGiftId
                        if (loc != null && loc.toLong() > 0L) {
                            giftIdRef.element = giftsInfo.defaultLocColorGiftId ?: 0L
                        }
                    }
                }

                // timerStarted lets the two branches start at most one 20-second timer per helper,
                // whichever branch runs first; this branch also preloads the icon animation.
                if (hasColorGift && (GiftStateHelper.isColorGiftSupported() || GiftStateHelper.isRandomGiftSupported())) {
                    if (!helper.timerStarted) {
                        helper.timerStarted = true
                        giftsInfo.colorGiftIconAnimation?.let { ImageLoader12.preload(it) }
                        helper.bag.add(Observable4.timer(20000L, TimeUnit.MILLISECONDS).subscribeOn(IoScheduler2.scheduler()).observeOn(MainScheduler.scheduler()).subscribe(RecommendSubscriber(hasColorGift, helper, giftIdRef, giftsInfo, 5300L)))
                    }
                } else if (!EventBus12.colorGiftShownFlag.value() && (hasColorGift || enoughCount)) {
                    // The fallback branch runs only while the shown flag is false and passes just
                    // the helper and the chosen id to its consumer.
                    if (!helper.timerStarted) {
                        helper.timerStarted = true
                        helper.bag.add(Observable4.timer(20000L, TimeUnit.MILLISECONDS).subscribeOn(IoScheduler2.scheduler()).observeOn(MainScheduler.scheduler()).subscribe(LiveCallbackDispatcher3(helper, giftIdRef, 22)))
                    }
                }

            }

            val enabled = LiveGiftUserConsumeLayerSetting.value >= 1
            // A missing recommended random gift id falls back to a fixed id.
            recommendState.recommendGiftId = giftsInfo.recommendRandomGiftId?.toLong() ?: 10034L

            if (enabled) {
                // day of the year
                val today = Calendar.getInstance().get(6)
                val alreadyCounted = EventBus12.dailyGiftCounts.value().get(today) != null
                val limit = (EventBus12.giftCountLimit.value() as Number).toInt()

                // The 30-second post runs only when today has no count entry and the limit is
                // below 1; timerScheduled keeps it to one post per recommendState.
                if (!alreadyCounted && limit < 1) {
                    val enabledFlag = recommendState.timerScheduled
                    if (!enabledFlag) {
                        ViewUtils2.postDelayed(30000L, MainHandlerProvider.provide(), ViewActionRunnable(recommendState.callback, 174))
                        recommendState.timerScheduled = true
                    }
                }
            }

            // With either flag on, the view's lifecycle owner is tried first and the found
            // activity is the fallback; otherwise only the activity is used.
            var owner: LifecycleOwner? = if (ExperimentFlag6.enabled || DeviceFlag.isEnabled()) {
                ActivityUtils4.getLifecycleOwnerFromView(this, false) ?: ActivityFinder3.findActivity(this)
            } else {
                ActivityFinder3.findActivity(this)
            }

            // When this channel flag is true, a non-null parent owner from cutSameHelper replaces
            // the owner found above.
            if (dataChannel.get(FlagChecker::class.java) == true) {
                val cutSame = dataChannel.cutSameHelper
                if (cutSame is ParentOwnerProvider) {
                    val parentOwner = cutSame.parentOwner()
                    if (parentOwner != null) {
                        owner = parentOwner
                    }
                }
            }

            // The hint coroutine starts on the owner's lifecycle scope with the IO dispatcher, and
            // only if the hint has been neither shown nor dismissed.
            if (owner != null && !GiftHintsManager.hintShown && !GiftHintsManager.hintDismissed) {
                launch(owner.lifecycleScope, Dispatchers2.io, null, GiftHintCoroutine(owner, null), 2)
            }
        }

        // Held in an ObjectRef so IconLoadCallback2 receives the value left after the validity
        // check.
        val iconInfoRef = ObjectRef<GiftIconInfo?>()
        iconInfoRef.element = giftsInfo?.giftIconInfo
        // Keeps the icon info only when startAt < now < endAt, in seconds. Example: with start 100
        // and end 200, now 150 keeps it, while now 200 or now 50 clears it; null info stays null.
        val startAt = iconInfoRef.element?.mValidStartAt ?: 0L
        if (startAt < System.currentTimeMillis() / 1000) {
            if ((iconInfoRef.element?.mValidEndAt ?: 0L) <= System.currentTimeMillis() / 1000) {
                iconInfoRef.element = null
            }
        } else {
            iconInfoRef.element = null
        }

        val event = iconInfoRef.element
        // Needs both an icon and an effect; otherwise the kind returns to DAILY with no event URL
        // and the normal icon is set.
        if (event?.mIcon != null && event.mEffect != null) {
            val uri = UriProtector.parse(ImageLoader.urlOf(event.mEffect))

            // A local effect switches to the event kind at once; a non-local one is fetched as a
            // decoded image and handled by IconLoadCallback2 on the UI executor.
            if (ImageLoader12.isLocal(uri)) {
                iconKind = GiftIconKind.EVENT
                eventUrl = ImageLoader.urlOf(event.mEffect)
                val resolved = ImageLoader12.resolveUrl(ImageLoader.urlOf(event.mIcon))

                // A non-empty resolved path is set directly and tagged false; otherwise the icon
                // is loaded asynchronously through the host image service.
                if (resolved != "") {
                    this.iconView?.setImageURI(UriProtector.parse(resolved))
                    this.iconView?.setTag(tagKey, false)
                } else {
                    val service = ServiceLocator26.get(IHostFrescoHelper::class.java)
                    service.loadImage(event.mIcon, FrescoIconCallback(this))
                }
            } else {
                val pipeline = DraweeControllerFactory.get()
                pipeline.fetchDecodedImage(ImageRequest3.build(ImageLoader.urlOf(event.mEffect)), DisplayUtils3.getHostContext())
                    .subscribe(IconLoadCallback2(this, iconInfoRef), UiExecutors.executor())
            }
        } else {
            iconKind = GiftIconKind.DAILY
            eventUrl = null
            Logger26.debug("LiveGiftIconView", "setNormalIcon, onNewResultImpl3")
            setNormalIcon()
        }
    }

    /**
     * Skips reloading when the style optimization is on and the colorful built-in icon is already
     * shown; otherwise it tags the icon as built-in, sets state 2 and loads the full-color asset.
     */
    fun setColorfulIcon() {
        if (LiveToolbarIconStyleOptimizeGiftIcon.enable() && iconView?.getTag(tagKey) == true && iconState == 2) {
            return
        }
        iconView?.setTag(tagKey, true)
        iconState = 2
        ImageLoader9.loadAsset(iconView, "tiktok_live_interaction_demand_11", "ttlive_icon_gift_full_color.png")
    }

    /**
     * Skips reloading when the optimization is on and the gray built-in icon is already shown;
     * otherwise it tags the icon, sets state 1 and loads the gray asset.
     */
    fun setGrayIcon() {
        if (LiveToolbarIconStyleOptimizeGiftIcon.enable() && iconView?.getTag(tagKey) == true && iconState == 1) {
            return
        }
        iconView?.setTag(tagKey, true)
        iconState = 1
        ImageLoader9.loadAsset(iconView, "tiktok_live_interaction_demand_11", "ttlive_icon_gift_gray.png")
    }

    /**
     * GRAY and COLORFUL map directly; HIGHLIGHT picks colorful only when the channel's highlight
     * list contains GIFT, and gray when the list is missing.
     */
    fun setNormalIcon() {
        Logger26.debug("LiveGiftIconView", "setNormalIcon, bottomIconStyle = $bottomIconStyle")
        if (bottomIconStyle == BottomIconStyle.GRAY) {
            setGrayIcon()
            return
        }
        if (bottomIconStyle == BottomIconStyle.COLORFUL) {
            setColorfulIcon()
            return
        }
        if (bottomIconStyle == BottomIconStyle.HIGHLIGHT) {
            val contains = (dataChannel.get(HighlightList::class.java) as List<HighlightType>?)?.contains(HighlightType.GIFT)
            if (contains == true) {
                setColorfulIcon()
            } else {
                setGrayIcon()
            }
            return
        }

        // Default style: marks state 0 and keeps any current drawable, setting the default
        // resource only when the view has none.
        iconView?.setTag(tagKey, true)
        iconState = 0

        // The background is cleared only when keepBackground is false and the audience flag is not
        // true.
        val audience = dataChannel.get(AudienceBooleanChannel::class.java) == true
        if (!keepBackground && !audience) {
            backgroundView?.setBackgroundResource(0)
        }

        if (iconView != null && iconView?.drawable == null) {
            iconView?.setImageResource(R.drawable.euu)
        }
    }

    companion object {
        /**
         * Uses the same codes as onMatchItems, but -100 and any other unlisted code give unknown.
         */
        @JvmStatic
        fun itemNameOf(id: Int): String = when (id) {
            1 -> "boosting_gloves"
            2 -> "magic_smokes"
            3 -> "time_extending"
            4 -> "hammer"
            7 -> "no2_booster"
            8 -> "no3_booster"
            9 -> "vault_gloves"
            else -> "unknown"
        }

        /**
         * Null input gives an empty list; each number is truncated by toInt before the lookup.
         */
        @JvmStatic
        fun toItemNames(ids: List<Number>?): List<String> {
            val names = ArrayList<String>(emptyList())
            ids?.forEach { names.add(itemNameOf(it.toInt())) }
            return names
        }
    }
}
