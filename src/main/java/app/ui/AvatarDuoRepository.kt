package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerInboxNotificationRequest
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoAssem
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoIntroSheetFragment
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoInvitationCardProtocol
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AwS31S1400000_10
import kotlin.jvm.internal.AwS369S0200000_10
import kotlin.jvm.internal.AwS404S0200000_10

class AvatarDuoRepository : ActionBarDataService {

    companion object {
        val inlineRepeatDisplayLimit = LazyFactory2.createLazy<Long>(AFwS184S0000000_10.`get$arr$`(719))
        val inlineFirstDisplayLimit = LazyFactory2.createLazy<Long>(AFwS184S0000000_10.`get$arr$`(720))
        val bannerDisplayInterval = LazyFactory2.createLazy<Long>(AFwS184S0000000_10.`get$arr$`(718))
    }

    val kevaLazy = LazyFactory2.createLazy<Keva>(AFwS184S0000000_10.`get$arr$`(721))
    val conversationListener = NoOpConversationListener()
    val states = LinkedHashMap<String, LruCache10<String, AvatarDuoSessionState>>()

    override fun updateCount(count: Long, conversationId: String) {
        getOrCreateState(conversationId)?.let {
            it.getKeva().storeLong(it.getPrefKey("invitation_card_index"), count)
        }
    }

    override fun getTaskStatusFlow(conversationId: String): ValueState<AvatarDuoTaskStatusComponent>? =
        getOrCreateState(conversationId)?.let { FlowUtils.asStateFlow(it.taskStatus) }

    override fun getLongValue(conversationId: String): Long =
        getOrCreateState(conversationId)?.let {
            it.getKeva().getLong(it.getPrefKey("invitation_card_index"), 0L)
        } ?: 0L

    override fun getBooleanFlow(conversationId: String): ValueState<Boolean>? =
        getOrCreateState(conversationId)?.let { FlowUtils.asStateFlow(it.sendingState) }

    override fun setFlag(conversationId: String, flag: Boolean) {
        getOrCreateState(conversationId)?.let {
            CoroutineLauncher6.launch(it.scope, null, null, SetItemFlagAction(it, flag, null), 3)
        }
    }

    override fun resetAll() {
        getKeva().storeBoolean(
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("banner_dismissed_").append(getCurrentUserId())), true
        )
    }

    override fun updateTaskStatus(conversationId: String, component: AvatarDuoTaskStatusComponent?) {
        getOrCreateState(conversationId)?.let {
            it.taskStatus.setValue(component ?: AvatarDuoTaskStatusComponent.UNKNOWN)
        }
    }

    override fun removeItem(conversationId: String) {
        val state = getOrCreateState(conversationId)
        if (state != null) {
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("Report photo added for avatar duo task, convId: ")
                    .append(state.conversationId)
            )
            val call = AvatarDuoReportPhotoAddedCall(state, null)
            CoroutineLauncher6.launch(state.scope, null, null, AvatarDuoReportPhotoAddedRetry(call, state, null), 3)
        }
    }

    override fun hideItem(msgId: String) {
        val keva = getKeva()
        val currentUserId = getCurrentUserId()
        keva.storeString(
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("inline_attached_msg_id_").append(currentUserId)),
            msgId
        )
        val displayCount = getKeva().getInt(InlineDisplayCountKey.get(), 0)
        getKeva().storeInt(InlineDisplayCountKey.get(), displayCount + 1)
        val currentUserIdAgain = getCurrentUserId()
        getKeva().storeLong(
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("inline_display_time_").append(currentUserIdAgain)),
            System.currentTimeMillis()
        )
    }

    override fun setItemEnabled(conversationId: String, enabled: Boolean) {
        getOrCreateState(conversationId)?.sendingState?.setValue(enabled)
    }

    override fun onFeatureFinished() {
        val currentUserId = getCurrentUserId()
        val keva = getKeva()
        val sb = StringBuilderUtils.newBuilder()
        val countKey = StringBuilderUtils.build(sb.append("banner_display_count_").append(currentUserId))

        val bannerCount = keva.getInt(countKey, 0)
        val timeKey = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("banner_display_time_").append(currentUserId)
        )
        val now = System.currentTimeMillis()
        val lastTime = keva.getLong(timeKey, 0L)

        if (now > lastTime + bannerDisplayInterval.value) {
            val newCount = bannerCount + 1
            val limit = AvatarDuoConfigHolder.getConfig().bannerShowingDayLimit
            if (newCount >= limit) {
                resetAll()
            } else {
                getKeva().storeInt(countKey, newCount)
                getKeva().storeLong(timeKey, now)
            }
        }
    }

    override fun getFeatureStatus(conversationId: String?): FeatureStatus {
        if (conversationId == null) {
            return FeatureStatus.FEATURE_STATUS_UNKNOWN
        }
        if (!canShowEntrance(conversationId, true)) {
            return FeatureStatus.FEATURE_STATUS_HIDE
        }
        val state = getOrCreateState(conversationId)
        if (state == null || !state.getKeva().getBoolean(state.getPrefKey("invitation_entrance_dismissed"), false)) {
            return FeatureStatus.FEATURE_STATUS_SHOW
        }
        return FeatureStatus.FEATURE_STATUS_HIDE
    }

    override fun showPanel(context: Context, info: SessionInfo, enterSource: DuoEnterSource) {
        if (!isEnabled()) return
        if (info is ChatInfo) {
            val fromUserId = (info as? ChatInfo)?.singleChatFromUserId ?: return
            val onDismiss = AwS31S1400000_10(info, enterSource, this, context, fromUserId, 1)
            val onAppear = AwS404S0200000_10(info, enterSource, 105)
            val activityCtx = TuxDialogHelper.resolveActivity(context)
            if (activityCtx != null) {
                val sheetFragment = AvatarDuoIntroSheetFragment()
                val args = Bundle()
                BundleUtils.putString(args, "extra_target_user_id", fromUserId)
                sheetFragment.setArguments(args)
                val sheet = SheetConfig7(false, 0).sheet
                sheet.contentFragment = sheetFragment
                sheet.useAltSheetLayout = false
                sheet.hideable = false
                sheet.dismissListener = ImDismissListener(onAppear, onDismiss, 0)
                sheet.show(activityCtx.getSupportFragmentManager(), "AvatarDuoIntroPopup")
            }
            DuoPopupTracker.logShowPopup(info.getConversationId(), enterSource)
        }
    }

    override fun recordInvitationEntranceShown(conversationId: String) {
        val state = getOrCreateState(conversationId) ?: return
        val currentCount = state.getKeva().getInt(state.getPrefKey("invitation_entrance_displayed_count"), 0)
        val lastDisplayTime = state.getKeva().getLong(state.getPrefKey("invitation_entrance_displayed_time"), 0L)
        val now = System.currentTimeMillis()

        if (now <= lastDisplayTime + TimeUnit.DAYS.toMillis(1L)) return

        val newCount = currentCount + 1
        val config = AvatarDuoConfigHolder.getConfig()
        if (newCount < config.invitationEntranceShowingDayLimit) {
            state.getKeva().storeInt(state.getPrefKey("invitation_entrance_displayed_count"), newCount)
            state.getKeva().storeLong(state.getPrefKey("invitation_entrance_displayed_time"), now)
        } else {
            state.getKeva().storeBoolean(state.getPrefKey("invitation_entrance_dismissed"), true)
        }
    }

    override fun release() {
        getKeva().storeBoolean(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("input_red_dot_dismissed_").append(getCurrentUserId())
            ),
            true
        )
    }

    override suspend fun refreshAsync() {
        val keva = getKeva()
        val sb = StringBuilderUtils.newBuilder()
        val markerKey = StringBuilderUtils.build(sb.append("inbox_notification_requested_").append(getCurrentUserId()))

        if (keva.getBoolean(markerKey, false)) return

        val response = try {
            StickerApiProvider.get().requestInboxNotification(
                StickerInboxNotificationRequest(2)
            )
        } catch (e: Exception) {
            return
        }

        try {
            if (response.status_code == 0) {
                getKeva().storeBoolean(
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("inbox_notification_requested_").append(getCurrentUserId())
                    ),
                    true
                )
            }
        } catch (e: Exception) {
            // Suppressed
        }
    }

    override fun getButtonFlow(): AssemType<out AssemHost> =
        ReflectionFactoryHolder.createKClass(AvatarDuoAssem::class.java) as AssemType<out AssemHost>

    override fun getInvitationCardHost(): AssemType<out AssemHost> =
        ReflectionFactoryHolder.createKClass(AvatarDuoInvitationCardProtocol::class.java) as AssemType<out AssemHost>

    override fun getStickerFlow(conversationId: String): ValueState<List<StickerItem>>? =
        getOrCreateState(conversationId)?.let {
            FlowUtils.asStateFlow(it.stickers)
        }

    override fun getSessionKey(): String {
        if (!isEnabled()) return ""
        val displayCount = getKeva().getInt(InlineDisplayCountKey.get(), 0)
        if (displayCount == 0) return ""

        val lastDisplayTime = getKeva().getLong(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("inline_display_time_").append(getCurrentUserId())
            ),
            0L
        )
        val now = System.currentTimeMillis()

        if (displayCount == 1) {
            if (now > lastDisplayTime + inlineFirstDisplayLimit.value) return ""
        } else if (displayCount > 1) {
            if (now > lastDisplayTime + inlineRepeatDisplayLimit.value) return ""
        }

        return getKeva().getString(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("inline_attached_msg_id_").append(getCurrentUserId())
            ),
            ""
        )
    }

    override fun clearState() {
        getKeva().storeLong(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("input_red_dot_display_time_").append(getCurrentUserId())
            ),
            System.currentTimeMillis()
        )
    }

    override fun isFeatureEnabled(conversationId: String): Boolean {
        if (!canShowEntrance(conversationId, false)) return false
        val isDismissed = getKeva().getBoolean(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("banner_dismissed_").append(getCurrentUserId())
            ),
            false
        )
        return !isDismissed
    }

    override fun canShowInline(conversationId: String): Boolean {
        val currentUserId = getCurrentUserId()
        val isDismissed = getKeva().getBoolean(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("inline_dismissed_").append(currentUserId)
            ),
            false
        )
        if (isDismissed) return false
        return canShowEntrance(conversationId, true)
    }

    override fun hasStickers(): Boolean {
        if (!isEnabled()) return false

        val sb = StringBuilderUtils.newBuilder()
        val dismissKey = StringBuilderUtils.build(
            sb.append("input_red_dot_dismissed_").append(getCurrentUserId())
        )

        val isDismissed = getKeva().getBoolean(dismissKey, false)
        if (isDismissed) return false

        val keva = getKeva()
        val timeKey = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("input_red_dot_display_time_").append(getCurrentUserId())
        )
        val lastDisplayTime = keva.getLong(timeKey, System.currentTimeMillis())

        val config = AvatarDuoConfigHolder.getConfig()
        val expired = System.currentTimeMillis() > lastDisplayTime + TimeUnit.DAYS.toMillis(config.inputRedDotDayLimit)
        if (expired) {
            release()
            return false
        }
        return true
    }

    override fun createButtonItem(
        context: Context,
        conversationId: String,
        label: String,
        primaryAction: AwS369S0200000_10,
        secondaryAction: AwS369S0200000_10,
        extra: Map<*, *>?,
        sessionInfo: SessionInfo
    ): ActionableCardItem? {
        if (!canShowEntrance(sessionInfo.getConversationId(), true)) return null
        return ActionButtonItem(
            conversationId,
            label,
            ActionBarDuoAction(this, context, sessionInfo),
            primaryAction,
            secondaryAction,
            extra
        )
    }

    override fun bindSession(info: SessionInfo) {
        val fakeMsgService = pluggableSpi(FakeMsgOperatorService::class.java)
        if (fakeMsgService != null) {
            val msgBuilder = FakeMsgBuilder()
            msgBuilder.saveMessageType(37)
            msgBuilder.msgTag = "avatar_duo_fake_inline"
            val convId = info.conversationId
            val uuid = info.uuid
            fakeMsgService.addFakeMessage(convId, msgBuilder, uuid, null)
        }
        getKeva().storeBoolean(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("inline_dismissed_").append(getCurrentUserId())
            ),
            true
        )
    }

    fun getOrCreateState(conversationId: String): AvatarDuoSessionState? {
        val userId = getCurrentUserId()
        val cache = states.getOrPut(userId) { LruCache10(10) }
        var existing = cache.get(conversationId)
        if (existing != null) return existing

        // conversation type check
        val store = ConversationStore2.getStore(ImBizType.TIKTOK_SOCIAL_IM)
        val conv = store.getConversation(conversationId) ?: return null
        if (!conv.isSingleChat) return null

        val newState = AvatarDuoSessionState(userId, conversationId)
        cache.put(conversationId, newState)
        return newState
    }

    fun getKeva(): Keva = kevaLazy.value

    override fun isEnabled(): Boolean = AvatarDuoFlagHolder.enabledFlag.value

    fun canShowEntrance(conversationId: String?, checkStickers: Boolean): Boolean {
        if (!isEnabled()) return false
        if (conversationId == null) return false

        val store = ConversationStore2.getStore(ImBizType.TIKTOK_SOCIAL_IM)
        val conv = store.getConversation(conversationId) ?: return false

        if (!conv.isSingleChat) return false
        if (SessionUtils.toConversationIdString(conv) == getCurrentUserId()) return false

        val state = getOrCreateState(conversationId)
        if (checkStickers) {
            val taskStatus = if (state != null) FlowUtils.asStateFlow(state.taskStatus).getValue() else null
            if (taskStatus === AvatarDuoTaskStatusComponent.INVITE ||
                taskStatus === AvatarDuoTaskStatusComponent.ACCEPT ||
                taskStatus === AvatarDuoTaskStatusComponent.SUCCESS
            ) {
                return false
            }
        }

        if (state != null) {
            val stickerList = FlowUtils.asStateFlow(state.stickers).getValue()
            if (stickerList != null && stickerList.isNotEmpty()) {
                return false
            }
        }

        // Read entrance status from BizExtMessage
        val bizExt = conv.getBizExt()
        val status = if (bizExt != null) {
            try {
                val extra = BizExtMessage.ADAPTER.decode(bizExt)
                extra?.avatar_duo_entrance_status
            } catch (e: Exception) {
                return false
            }
        } else null

        return status == FeatureStatus.FEATURE_STATUS_SHOW
    }
}
