/*
 * Shows a room's group chat section on the profile card. The three parse methods pull
 * groupChatInfo out of the room profile response. bindView caches the child views, and bindData
 * fills and shows them only when that info has status 3. A successful bind subscribes the
 * presenter to EventBus, so a later follow event sends a livesdk_follow analytics event for the
 * bound user. Clicking the section unsubscribes it and hides it. bindView has to run before
 * bindData, because bindData writes through the cached view fields.
 */
package app.ui

import Y.ACListenerS125S0100000_6

import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.android.live.base.model.user.User
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS533S0100000_6

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import webcast.api.room.GetRoomProfileCardResponse
import webcast.data.GroupChatInfo

class GroupChatCardPresenter(context: CardContext) : ClickableProfileSection(context) {
    override val cardType: CardType8
        get() = CardType8.GROUP_CHAT

    /**
     * The entrances are always true, paired with an empty cell list.
     */
    override val entrances: Pair<Boolean, List<CellItem>> = true to EmptyList2.INSTANCE
    override val isVisibleByDefault: Boolean = true
    override val layoutResId: Int
        get() = R.layout.h11
    /**
     * These view references stay null until bindView runs. The bind and click code reaches them
     * only through safe calls, so a presenter that was never bound skips those updates without
     * failing.
     */
    var container: ViewGroup? = null
    var user: User? = null
    var titleView: ScalableTextView2? = null
    var countView: ScalableTextView2? = null
    var iconContainer: FrameLayout? = null
    /**
     * Built from the card context by the lazy factory, and read only in the follow handler to
     * format request_page.
     */
    private val requestPageHelper: ClaimTypeSelection52<RequestPageFormatter> =
        LazyFactory2.create(AwS533S0100000_6(context, 852))

    override fun bindView() {
        container = rootView?.findViewById(R.id.kjy)
        titleView = rootView?.findViewById(R.id.kke)
        countView = rootView?.findViewById(R.id.kkc)
        iconContainer = rootView?.findViewById(R.id.h07)
    }

    override fun bindData(user: User?, info: Any?): Boolean {
        val groupChatInfo = info as GroupChatInfo?
        if (groupChatInfo != null && groupChatInfo.status == 3) {
            countView?.text = groupChatInfo.groupCnt.toString()
            titleView?.text = DisplayUtils3.getStringResource(R.string.tz2)
                .replace("%@", session.room.owner?.nickName ?: "")
            container?.apply {
                ModuleClickTracker.attachTo(
                    view = this,
                    sizeProvider = ACListenerS125S0100000_6(this@GroupChatCardPresenter, 421),
                    includeMargin = false,
                    session = session,
                    sectionType = SectionType2.BUSINESS,
                    extra = "group_chat",
                    sponsor = null
                )
            }

            setVisible(rootView)

            // Kept for the follow handler, which does nothing while this is null.
            this.user = user

            setVisible(rootView)

            // The guard matters because bindData can run again on the same presenter, and EventBus
            // rejects registering one subscriber twice.
            if (!EventBus.getDefault().isRegistered(this@GroupChatCardPresenter)) {
                EventBus.getDefault().register(this@GroupChatCardPresenter)
            }
            return true
        }

        return false
    }

    /**
     * Runs on the main thread. The event's fields are never read; only its arrival triggers the
     * report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickFollowInJoinGroupEvent(followEvent: LiveInitTask) {
        user?.let {
            val requestPage = requestPageHelper.value.format(it)
            val paramMap: MutableMap<String, String> = DevOptionsMenuButton2.mutableMapOf(
                "anchor_id" to EnterParams4.anchorId.toString(),
                "room_id" to EnterParams4.roomId.toString(),
                "enter_from_merge" to EnterParams4.enterFromMerge,
                "enter_method" to EnterParams4.enterMethod,
                "action_type" to EnterParams4.action_type,
                "request_page" to requestPage,
                "click_user_position" to "profile_card_group"
            )
            val value: GlueOverlayLayoutApi12 = LiveEventFactory.createEvent("livesdk_follow")
            value.putAllParams(paramMap)
            value.send()
        }
    }

    /**
     * After this, follow events are ignored until a later successful bindData registers the
     * presenter again.
     */
    override fun onSectionClick() {
        EventBus.getDefault().unregister(this@GroupChatCardPresenter)
        setGone(rootView)
    }

    /**
     * All three parse paths return the same field, so sync, async and suspend callers get
     * identical data.
     */
    override fun parseData(responseData: GetRoomProfileCardResponse.ResponseData): Any? {
        return responseData.groupChatInfo
    }

    override suspend fun parseDataAsync(responseData: GetRoomProfileCardResponse.ResponseData): Any? {
        return responseData.groupChatInfo
    }

    override suspend fun parseDataSuspend(responseData: GetRoomProfileCardResponse.ResponseData): Any? {
        return responseData.groupChatInfo
    }
}
