/*
 * Drives a toolbar partnership game entrance icon. bindItem captures the context, data channel,
 * lifecycle owner and room, subscribes to promote-card and entrance-hide channel events, and sets
 * up the icon and badge. A click fetches partnership info, requests user age info or opens the
 * game detail page, depending on userInfo, and then logs a click event whenever a channel is
 * bound. navigateToGameDetail checks the task's age limit against the user's minimum age and
 * appends buildReportParams values to the detail schema. unbindItem marks the component unbound,
 * which blocks later navigation, and may cancel pending jobs.
 */
package app.ui

import app.runnable.ActionRunnable
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.browser.IHybridContainerManageService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.event.GamePartnershipEntranceHide
import com.bytedance.android.livesdk.event.PartnershipPromoteGameCardShowChannel
import com.bytedance.android.livesdk.game.model.UserInfo
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.net.URLDecoder
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.jvm.internal.AwS613S0100000_17
import kotlinx.coroutines.Job
import org.json.JSONObject

/**
 * landscape decides whether bindItem posts its startup action and is reported inverted as
 * is_fullscreen and is_landscape.
 */
class PartnershipEntranceComponent(
    val landscape: Boolean
) : AbstractItemComponent, ButtonActionListener {

    var context: Context? = null
    var lifecycleOwner: LifecycleOwner? = null
    var channel: DataChannel? = null
    var room: Room? = null
    /**
     * Only read to report is_pin as "1" or "0"; no method here sets it.
     */
    var isPinned: Boolean = false
    var userInfo: UserInfo? = null
    /**
     * Set by unbindItem and never cleared here; navigateToGameDetail stops before opening the
     * schema once it is true.
     */
    var hasUnbound: Boolean = false

    var iconView: LiveIconView? = null
    var badgeView: BadgeView7? = null
    /**
     * Both jobs are cancelled and nulled in unbindItem only when the host's new attribution point
     * flag is enabled.
     */
    var pendingJob: Job? = null
    var secondaryPendingJob: Job? = null

    override fun bindItem(itemView: ToolbarConfig2, view: ButtonViewHolder2) {
        context = itemView.context
        val ch = itemView.channel
        channel = ch
        lifecycleOwner = itemView.lifecycleOwner
        room = ch?.get(RoomChannel::class.java)
        // Only portrait bindings post the action to the main thread.
        if (!landscape) {
            MainThreadPoster6.post(channel, ActionRunnable(this, view, 57))
        }
        iconView = view.findViewById(R.id.jfd)
        badgeView = view.findViewById(R.id.iax)
        channel?.observe(
            lifecycleOwner,
            PartnershipPromoteGameCardShowChannel::class.java,
            AwS579S0100000_17(this, 508)
        )
        channel?.observe(
            lifecycleOwner,
            GamePartnershipEntranceHide::class.java,
            AwS579S0100000_17(this, 509)
        )
        // The badge is hidden only when the flag is explicitly false; a null value leaves it
        // visible.
        if (channel?.get(FlagFalseStateN::class.java) == false) {
            badgeView?.let { ViewHelper.setVisibility(it, 8) }
        }
        iconView?.setImageDrawable(
            DisplayUtils3.getDrawableResource(R.drawable.elm)
        )
        iconView?.refreshIcon()
    }

    override fun unbindItem(itemView: ToolbarConfig2, view: ButtonView2) {
        hasUnbound = true
        ServiceLocator26.get(IHybridContainerManageService::class.java)?.setCacheEnabled(true)
        if (ServiceLocator26.get(IHostAction::class.java).isPartnershipNewAttrPointEnable()) {
            pendingJob?.cancel()
            pendingJob = null
            secondaryPendingJob?.cancel()
            secondaryPendingJob = null
        }
    }

    /**
     * Unlike onHide, this changes icon and tint attributes without calling refreshIcon.
     */
    override fun onShow() {
        iconView?.setIconAttr(R.attr.dnn)
        iconView?.setIconTintAttr(R.attr.eqh)
    }

    override fun onHide() {
        iconView?.setIconAttr(R.attr.d60)
        iconView?.refreshIcon()
    }

    /**
     * Dismissal reuses onHide, switching to the hidden icon attribute and refreshing.
     */
    override fun onDismiss() {
        onHide()
    }

    override fun onClick(view: View) {
        // The action part needs context, room and channel; if any is missing it is skipped, yet
        // the event below still logs when a channel exists.
        val ctx = context
        if (ctx != null) {
            val rm = room
            val ch = channel
            if (rm != null && ch != null) {
                val info = userInfo
                // No userInfo yet triggers a partnership info fetch; a minAge of 0 or less asks
                // for user info; only a positive minAge navigates.
                if (info == null) {
                    ServiceLocator26.get(IGamePartnershipService::class.java)
                        .fetchPartnershipInfo(ctx, rm, ch, AwS579S0100000_17(this, 507))
                } else if (info.minAge <= 0) {
                    requestUserInfo()
                } else {
                    navigateToGameDetail()
                }
            }
        }

        val reportChannel = channel ?: return
        // is_fullscreen is reported as the inverse of the constructor flag
        val isFullscreen = if (landscape) 0 else 1
        val task = reportChannel.get(GameTaskChannel::class.java)
        val attribution = PartnershipReportUtils.isAttributed(task)
        val creatorCode = task?.creatorCode
        var isCreatorCode = 1
        val creatorCodeType: String
        // is_creator_code is 1 with a typed code only when both the creator code and activity id
        // are non-empty; otherwise it is 0 with an empty type.
        if (!creatorCode?.creatorCode.isNullOrEmpty() && !creatorCode?.activityId.isNullOrEmpty()) {
            creatorCodeType = PartnershipReportUtils.getCreatorCodeType(creatorCode?.rewardType)
        } else {
            isCreatorCode = 0
            creatorCodeType = ""
        }
        val event = LiveEventFactory.createEvent("livesdk_gamepad_btn_click")
        event.setDataChannel(reportChannel)
        event.putValue(if (DurationHelper.isAd(reportChannel)) "ad" else "normal", "live_traffic_source")
        event.putValue("live_detail", "page_name")
        event.putValue("icon", "btn_name")
        event.putValue(attribution, "attribution")
        event.putValue(isFullscreen, "is_fullscreen")
        event.putValue("user", "user_type")
        event.putValue(UserService.getInstance().user().getCurrentUserId().toString(), "user_id")
        event.putValue(EnterParams4.getHostId().toString(), "host_id")
        // The same host id fills host_id and author_id, just as the task id fills both task_id and
        // game_task_id below.
        event.putValue(EnterParams4.getHostId().toString(), "author_id")
        event.putValue(EnterParams4.getRoomId().toString(), "content_id")
        event.putValue(task?.task?.idStr ?: "", "task_id")
        event.putValue(task?.task?.idStr ?: "", "game_task_id")
        event.putValue(task?.task?.gameIdStr ?: "", "game_id")
        event.putValue(task?.briefGame?.name ?: "", "game_name")
        event.putValue(isCreatorCode, "is_creator_code")
        event.putValue(creatorCodeType, "creator_code_type")
        // logExtra is URL-decoded as UTF-8 and merged as JSON; any decode or parse failure is
        // swallowed so the event still logs, and a null logExtra becomes the text "null", which is
        // not a JSON object.
        runCatching {
            event.putJson(JSONObject(URLDecoder.decode(task?.logExtra.toString(), "UTF-8")))
        }
        event.eventLogger()
    }

    fun navigateToGameDetail() {
        val ctx = context ?: return
        val gameService = ServiceLocator26.get(IGamePartnershipService::class.java)
        val task = channel?.get(GameTaskChannel::class.java) ?: return
        val pTask = task.task
        // Non-positive limits and ages count as absent; e.g. limit 18 with user minAge 16 opens
        // the game URL instead, while limit 18 with minAge 0 goes on to the detail page.
        val minAgeLimit = if (pTask != null && pTask.androidAgeLimit > 0) pTask.androidAgeLimit else 0
        val user = userInfo
        val userMinAge = if (user != null && user.minAge > 0) user.minAge else 0
        if (minAgeLimit > 0 && userMinAge > 0 && minAgeLimit > userMinAge) {
            gameService.openGameUrl(ctx, "user", "game_live")
            return
        }
        // Do not navigate once the component has been unbound
        if (hasUnbound) return
        val activity = context ?: return
        // Without a detail page schema nothing is opened.
        val schemaStr = task.gameDetailPageSchema ?: return

        val uriBuilder = UriBuilderFactory.create(schemaStr)
        // Params are appended only for keys the schema lacks, so values already in the schema win.
        for ((key, value) in buildReportParams()) {
            if (!uriBuilder.hasQueryParameter(key)) {
                uriBuilder.appendQueryParameter(key, value)
            }
        }
        ServiceLocator26.get(IGamePartnershipService::class.java).getPartnershipRoomInfo()
            ?.openSchema(activity, uriBuilder.build().toString(), MapUtilsKt.emptyMap())
    }

    fun requestUserInfo() {
        val ctx = context ?: return
        // Nothing is requested unless the context resolves to an activity.
        val activity = TuxDialogHelper.findActivity(ctx) ?: return
        ServiceLocator26.get(IGamePartnershipService::class.java).requestGameUserInfo(
            activity,
            "user",
            "game_live",
            AwS613S0100000_17(this, 17)
        )
    }

    /**
     * Values built with toString on a nullable chain, such as request id, room id and the game tag
     * and header image fields, become the text "null" when the room or task is missing.
     */
    fun buildReportParams(): Map<String, String> {
        val ch = channel
        val task = ch?.get(GameTaskChannel::class.java)
        return MapUtilsKt.mapOfPairs(
            "scene" to "0",
            "promote_task_type" to "1",
            "live_traffic_source" to (if (DurationHelper.isAd(channel)) "ad" else "normal"),
            "is_host" to "0",
            "request_id" to room?.getRequestId().toString(),
            "action_type" to EnterParams4.getActionType(),
            "enter_method" to EnterParams4.getEnterMethod(),
            "enter_from_merge" to EnterParams4.getEnterFromMerge(),
            "content_id" to room?.getId().toString(),
            "room_id" to room?.getId().toString(),
            "host_id" to EnterParams4.getHostId().toString(),
            "is_landscape" to if (landscape) "0" else "1",
            "popup_follow_activity_ui" to "0",
            "is_pin" to if (isPinned) "1" else "0",
            "page_from" to "icon",
            "live_type" to (channel?.get(LiveModeChannel::class.java)?.let {
                LiveModeNames.nameOf(
                    it
                )
            } ?: ""),
            "task_id" to (task?.task?.idStr ?: ""),
            "game_id" to (task?.task?.gameIdStr ?: ""),
            "game_tag_id" to (task?.briefGame?.gameTagId.toString()),
            "game_tag_name" to (task?.briefGame?.gameTagName.toString()),
            "header_image_url" to (task?.briefGame?.headerImageUrl.toString()),
            "log_extra" to (task?.logExtra ?: ""),
            "extra_params" to (task?.extraParams ?: "")
        )
    }

    /**
     * Fixed per component: type 165, a 500 ms delay, dismissible, and no view is ever intercepted.
     */
    override fun getComponentType(): Int = 165

    override fun getDelayMillis(): Long = 500L

    override fun isDismissible(): Boolean = true

    override fun shouldInterceptView(view: View): Boolean = false
}
