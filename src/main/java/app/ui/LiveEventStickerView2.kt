/*
 * A sticker view that inflates a card showing a live event's avatar, title, time and action
 * button, and fills it either from a live event story model or from a countdown sticker struct.
 * bindStruct stores the struct, clears isLiveEventStory so bindContent takes the countdown branch,
 * and registers with EventBus13 for "live_event_update_result". onEventUpdate then refreshes the
 * subscription state, title and time from each matching event. In the countdown branch,
 * setupButtonAtConsumeScene labels the button and starts a one-shot room fetch for the host.
 * destroy disposes that fetch and unregisters from the bus, so it pairs with bindStruct.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.listener.ButtonClickListener
import Y.CallbackDispatcher7
import app.listener.StoryClickListener
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.toColor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.sticker.data.CountDownStickerStruct
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveeventstory.LiveEventStoryStickerModel
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class LiveEventStickerView2 @JvmOverloads constructor(
    context: Context,
    stickerLayerConfig: StickerLayerConfig? = null
) : StickerView<LiveEventStoryStickerModel>(context, null, stickerLayerConfig), GiftEventListener2 {
    var avatarView: AvatarView6? = null
    var timeText: TuxTextView? = null
    var titleText: TuxTextView? = null
    var actionButton: LiveActionButton? = null
    var gradientView: LiveGradientCircleView? = null
    var hostAvatarView: AvatarView6? = null
    var badgeView: LiveGradientCircleView? = null

    var rootLayout: ConstraintLayout? = null

    /**
     * Last value passed to applySubscribed; it is kept even when actionButton is null.
     */
    var subscribed = false

    /**
     * Selects the branch in bindContent and gates the show event in onAttachedToWindow; bindStruct
     * resets it to false before binding.
     */
    var isLiveEventStory = false
    /**
     * Handle for the room fetch started in setupButtonAtConsumeScene; it is disposed before each
     * new fetch and in destroy.
     */
    var countDownDisposable: Disposable8? = null

    val onClickListener: LiveEventCountDownListener by lazy {
        LiveEventCountDownListener(stickerLayerConfig)
    }

    /**
     * Evaluated once, on first access: if rootLayout is still null or its tag is not a JSONObject
     * at that moment, null is cached and later changes to the tag are not seen.
     */
    val storyParams: JSONObject? by lazy {
        rootLayout?.tag as? JSONObject
    }

    override fun bindStruct(
        struct: InteractStickerStruct,
        stickerModel: StickerModel
    ) {
        this.struct = struct
        isLiveEventStory = false
        // The order matters here: struct must already be set and isLiveEventStory must be false
        // before this call, because bindContent reads both.
        bindContent(this,countDownStickerStruct = struct.countDownStickerStruct)
        EventBus13.register("live_event_update_result", this)
    }


    companion object{
        @JvmOverloads
        fun bindContent(
            view:LiveEventStickerView2,
            liveEventStoryStickerModel: LiveEventStoryStickerModel? = null,
            countDownStickerStruct: CountDownStickerStruct? = null
        ){
            (view.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
            // The layout is inflated without attaching, its child views are cached on the view,
            // and then it is added explicitly with addView.
            val rootLayout =
                view.context.layoutInflaterFrom().inflateLayout(R.layout.dhb, view, false) as ConstraintLayout
            view.rootLayout = rootLayout
            view.avatarView = rootLayout.findViewById(R.id.l7d)
            view.timeText = rootLayout.findViewById(R.id.z32)
            view.titleText = rootLayout.findViewById(R.id.z33)
            view.actionButton = rootLayout.findViewById(R.id.cfv)
            view.gradientView = rootLayout.findViewById(R.id.l7_)
            view.hostAvatarView = rootLayout.findViewById(R.id.ma7)
            view.badgeView = rootLayout.findViewById(R.id.ma9)
            view.addView(view.rootLayout)
            val background =
                GradientDrawableBuilder().apply {
                    cornerRadius = dpToPx(28)
                    defaultColorRes = R.attr.zy
                }.build(view.context)
            val shadowLayer =
                MaskDrawableBuilder().apply {
                    setContourWidth(2)
                    corner = dpToPx(2)
                    mask = dpToPx(12)
                    maskColor = "#0000001F".toColor()
                    startMargin = dpToPx(28)
                }.build(view.context)
            // The rounded background is combined with the mask layer into one drawable, and
            // postInvalidate schedules a redraw with it.
            view.background = background.merge(shadowLayer)
            view.postInvalidate()
            // The badge gets the same resolved colour at both gradient ends, so it renders as a
            // flat fill; if the attribute does not resolve, the badge keeps its layout colours.
            resolve(R.attr.zy, view.context)?.let { color ->
                view.badgeView?.setGradientColors(color, color)
            }
            if (view.isLiveEventStory)
            {
                liveEventStoryStickerModel?.let { model ->
                    val timeMillis = model.endTime * 1000L
                    // The text is the formatted duration, then ", ", then the date formatted from
                    // the same millisecond value.
                    view.timeText?.text =
                        "${NumberFormatter6.formatDuration(
                            duration = timeMillis,
                            fullFormat = true
                        )}, ${NumberFormatter6.dateFormat.format(timeMillis)}"
                    model.title?.let { view.titleText?.text = it }
                }
                // In the story branch the avatar shows the signed-in user, not the sticker's
                // animator.
                ImageLoader4.getInstance()
                    .withModel(UserService.getInstance().user().getCurrentUser().getAvatarMedium()).into(
                        view.avatarView
                    )
                view.actionButton?.setText(R.string.v5o)
                view.rootLayout?.setClickListener(
                    StoryClickListener(
                        view,
                        liveEventStoryStickerModel,
                        64
                    )
                )
            }else{
                // Each field is written only when it is non-null; otherwise the layout's own text
                // stays. expiredTime is in seconds and is multiplied by 1000 before formatting.
                countDownStickerStruct?.let { struct ->
                    struct.expiredTime?.let {  view.timeText?.text = (it * 1000L).formatDateTime()}
                    struct.title?.let {  view.titleText?.text = it}
                }
                // The model is null when there is no animator user or avatar, and that null is
                // passed to withModel.
                ImageLoader4.getInstance().withModel(
                    view.interactStickerContainerCommonParam?.animator?.user?.getAvatarMedium()?.let {
                        ImageModel(
                            it.uri,
                            it.urlList
                        )
                    }
                ).into(view.avatarView)
                view.setupButtonAtConsumeScene(countDownStickerStruct)
                view.rootLayout?.setClickListener(ButtonClickListener(view, 224))
            }

        }
    }

    private fun setupButtonAtConsumeScene(countDownStickerStruct: CountDownStickerStruct?) {
        // A null struct or a null subscribe flag counts as not subscribed.
        applySubscribed(countDownStickerStruct?.subscribe == true)
        actionButton?.setButtonClickListener(ButtonClickListener(this, 223))
        val user = interactStickerContainerCommonParam?.animator?.user
        countDownDisposable?.dispose()
        // The uid falls back to 0 when it is missing or not numeric. take(1) limits handling to
        // the first room result, and the field stays null when the live service is unavailable.
        countDownDisposable =
            pluggableSpi(ILiveOuterService::class.java)?.getLivePreviewPlayer()
                ?.fetchRoomStruct(
                    user?.getUid()?.toLongOrNull() ?: 0L,
                    user?.secUid
                )?.take(1)?.subscribe(
                    CallbackDispatcher7(
                        this,
                        user,
                        19
                    )
                ) as Disposable8?
    }

    /**
     * Builds a full-screen enter config tagged with the "story_liveevent" method and the story
     * enter source and position, then asks the live navigator to open the host's room; nothing
     * happens when the service is unavailable.
     */
    fun enterLiveRoom(context: Context, host: User, roomId: Long) {
        val config = EnterRoomConfig().apply {
            mRoomsData.userId = host.getUid()
            mRoomsData.roomId = roomId
            mRoomsData.enterFromMerge =
                interactStickerContainerCommonParam?.animator?.enterFromInfo?.enterFrom
            mRoomsData.enterMethod = "story_liveevent"
            mRoomsData.enterType = "click"
            mLogData.anchorType = "click"
            mRoomsData.windowMode = "full_screen"
            mLogData.storyEnterFrom = storyParams?.optString("enter_from")
            mLogData.storyEnterPosition = storyParams?.optString("enter_position")
        }
        pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomNavigator()
            ?.watchLive(context, config, host.roomData)
    }

    /**
     * The flag is stored before the null check, so the state stays current even without a button.
     * Subscribed uses one label with variant 1, and unsubscribed uses the other label with variant
     * 0.
     */
    fun applySubscribed(subscribed: Boolean) {
        this.subscribed = subscribed
        val button = actionButton ?: return
        if (subscribed) {
            button.text = context.getString(R.string.udu)
            button.setButtonVariant(1)
        } else {
            button.text = context.getString(R.string.udt)
            button.setButtonVariant(0)
        }
    }

    /**
     * Events with other names are ignored. A null payload or a failed parse returns without
     * touching the view.
     */
    override fun onEventUpdate(eventCenter: IEventCenter.WiNativeEvent) {
        if (eventCenter.eventName == "live_event_update_result") {
            val eventData = eventCenter.data ?: return
            val moduleData = LiveEventParser2.parseLiveEvent(eventData)
                ?: return
            applySubscribed(moduleData.subscribed)
            titleText?.text = moduleData.title
            // startTime is in seconds, so it is multiplied by 1000 before formatting as a date.
            timeText?.text = (moduleData.startTime * 1000L).formatDateTime()
        }
    }

    /**
     * The show event is logged on every attach of a non-story sticker, so detaching and
     * reattaching logs it again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isLiveEventStory) {
            val struct = struct
            val animator = interactStickerContainerCommonParam?.animator
            val isInteractive = interactStickerContainerCommonParam?.isInteractive ?: false
            val event = LiveEventFactory.createEvent("livesdk_live_event_user_entrance_show")
            event.fillEventParams(struct, animator, isInteractive)
            // is_multi_event is always reported as 0 from this view.
            event.putValue(0, "is_multi_event")
            event.putValue(
                struct.countDownStickerStruct.eventStatus(),
                "main_live_event_status"
            )
            event.putValue(struct.countDownStickerStruct.eventId, "main_live_event_id")
            event.putValue(
                if (struct.isStoryEvent()) "story" else "sticker",
                "event_page"
            )
            event.eventLogger()
        }
    }

    override fun destroy() {
        countDownDisposable?.dispose()
        EventBus13.unregister("live_event_update_result", this)
    }
}
