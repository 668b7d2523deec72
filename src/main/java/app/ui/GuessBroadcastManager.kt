/*
 * Serves the anchor side of the guessing game. It checks whether a guess entrance exists and
 * whether the host may manage guesses. It builds and opens the hybrid page for managing or joining
 * a guess. It also feeds the end-live dialog its guess texts, button and analytics. The shared
 * isGuessing flag drives every listener callback: updateGuessingState sets it from the
 * GuessService option list and reset clears it. While it is false, the text and item getters
 * return null and the show, cancel and end hooks do nothing.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.game.api.GameRevenueRetrofitApi
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameGuideGuessAutoPinSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameLiveGuessAutoPinSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.game.InputAnswerRequest

object GuessBroadcastManager : GuessSideListener {

    /**
     * This flag lives in a singleton object, so it keeps whatever the latest updateGuessingState
     * or reset call left. Refresh it before reading the dialog getters.
     */
    @JvmField
    var isGuessing = false

    /**
     * 主播侧判断直播间是否有竞猜入口
     * auth: RoomCreateInfo.hasGameGuessPermission 或 room.roomAuthStatus.guessEntranceForHost
     */
    @JvmStatic
    fun isGuessEntranceEnabled(context: DataChannel?, isCreatedGuessEntry: Boolean): Boolean {
        // The room-creation flow reads permission from the creation info channel. Otherwise it
        // reads the live room's auth status.
        if (isCreatedGuessEntry) {
            return context?.get(RoomCreateInfoChannel::class.java)?.hasGameGuessPermission.isTrue()
        } else {
            val room = context.getRoom()
            return room?.roomAuthStatus?.guessEntranceForHost.isTrue()
        }
    }

    /**
     * 判断主播侧是否有竞猜管理权限
     * 拦截规则: room.roomAuthStatus.guessEntranceForHost && room.roomAuthStatus.gameGuessPermission && !room.hasEsportRoomTab()
     */
    @JvmStatic
    fun canManageGuess(context: DataChannel?): Boolean {
        val room = context?.get(RoomChannel::class.java)
        // All four checks must pass: manage visibility from the user-manage service, both room
        // auth flags, and no esports room tab.
        return ServiceLocator26.get(IUserManageService::class.java).isManageVisible &&
                room?.roomAuthStatus?.guessEntranceForHost.isTrue() &&
                room?.roomAuthStatus?.gameGuessPermission.isTrue() &&
                room?.hasEsportRoomTab().isNotTrue()
    }

    @JvmStatic
    fun openGuessManagePage(
        showEntrance: String,
        params: Map<String, String>,
        context: DataChannel?,
        currentContext: Context?,
    ) {
        // Returning here, before the once-only flags below are read or set, leaves them unconsumed
        // when there is nothing to open the page in.
        if (currentContext == null) {
            return
        }
        val onceUsedGuessFeature = SettingsHolder5.onceUsedGuessFeature
        val isOnceUsedGuessFeature = onceUsedGuessFeature.get()
        // True only when GuessService exists and its option list is non-empty, meaning a round is
        // running. The log labels it isInGuessing.
        val hasOptionList = context?.getComponent(GuessService::class.java)?.optionList.isNullOrEmpty().not()
        val onceShowPinGuide = SettingsHolder5.onceShowPinGuide
        val isOnceShowPinGuide = onceShowPinGuide.get()
        val previewSwitch = TtliveGameGuideGuessAutoPinSetting.value
        val openingSwitch = TtliveGameLiveGuessAutoPinSetting.value
        // Only the exact string "1" selects preview mode. A missing or different value means live.
        val isPreview = params["is_preview"] == "1"

        Logger26.info(
            "GuessBroadcastSideMgr",
            "getGuessManagePageSchema, " +
                    "isOnceUsedGuessFeature: $isOnceUsedGuessFeature, " +
                    "isOnceShowPinGuide: $isOnceShowPinGuide, " +
                    "isInGuessing: $hasOptionList, " +
                    "isPreview: $isPreview, " +
                    "previewSwitch: $previewSwitch, " +
                    "openingSwitch: $openingSwitch, "
        );

        val schemaData = GameGuessingSchemaSelector.getGuessingSchema(context, isPreview)
        // Branch order matters. On first-ever use, the creator guide wins and the used flag is
        // set, so a pin guide can appear only from the second open on. Example: second open,
        // preview, previewSwitch on, pin guide not yet shown gives creatorGuidePin. Every later
        // open gives creatorGuessingCreate.
        val schema = when {
            !isOnceUsedGuessFeature -> {// 是否使用过竞猜功能
                // Both once-only flags are set before the page opens, so an open that fails still
                // counts as shown.
                onceUsedGuessFeature.set(true)
                schemaData.creatorGuide
            }

            isPreview -> {
                if (previewSwitch && !isOnceShowPinGuide) {
                    onceShowPinGuide.set(true)
                    schemaData.creatorGuidePin
                } else {
                    schemaData.creatorGuessingCreate
                }
            }

            else -> {
                // 开播期间, 创建竞猜页
                if (openingSwitch && !hasOptionList && !isOnceShowPinGuide) {
                    // While live, the pin guide appears only when no round is running. An active
                    // guess therefore goes straight to the create page.
                    onceShowPinGuide.set(true)
                    schemaData.creatorGuidePin
                } else {
                    schemaData.creatorGuessingCreate
                }
            }
        }

        val extra = params["extra_entrance"] ?: ""
        // Example: showEntrance "panel" with extra_entrance "more" gives "client_panel_more".
        // Without an extra it stays "client_panel".
        var sourceEntrance = "client_$showEntrance"
        if (!TextUtils.isEmpty(extra)) {
            // 拼接额外入口
            sourceEntrance += "_" + extra
        }
        val uri = UriProtector.parse(schema).buildUpon()
            .appendQueryParameter("show_entrance", showEntrance)
            .appendQueryParameter("source_entrance", sourceEntrance)
            .also {
                // extra_entrance is already folded into source_entrance, so it is skipped.
                // appendQueryParameter adds rather than replaces, so a param named show_entrance
                // or source_entrance would appear twice.
                params.forEach { (key, value) ->
                    if (key != "extra_entrance") {
                        it.appendQueryParameter(key, value)
                    }
                }
            }
            .build()
            .toString()
        Logger26.info("GuessBroadcastSideMgr", "getGuessManagePageSchema, schema: $uri")
        HybridOpener.open(ServiceLocator26.get(IHybridContainerService::class.java), currentContext, uri)
    }

    fun openGuessPage(
        showEntrance: String,
        params: Map<String, String>,
        context: DataChannel?,
        currentContext: Context?,
    ) {
        // Anchors and guess managers get the manage flow. Everyone else gets the user guessing
        // page, whose schema is always fetched in non-preview mode.
        if (context?.isAnchor().isTrue() || canManageGuess(context)) {
            openGuessManagePage(showEntrance, params, context, currentContext)
        } else {
            val schemaData = GameGuessingSchemaSelector.getGuessingSchema(context, false)
            val uri = UriProtector.parse(schemaData.userGuessing).buildUpon()
                .appendQueryParameter("show_entrance", showEntrance)
                .appendQueryParameter("source_entrance", "client_$showEntrance")
                .also {
                    // Unlike the manage path, this one does not filter out extra_entrance, and
                    // source_entrance gets no suffix.
                    params.forEach { (key, value) ->
                        it.appendQueryParameter(key, value)
                    }
                }
                .build()
                .toString()
            HybridOpener.open(
                ServiceLocator26.get(IHybridContainerService::class.java),
                currentContext,
                uri
            );
        }
    }

    @JvmStatic
    fun sendGuessEndPopupEvent(context: DataChannel?, action: String) {
        val guessService = context.getComponent(GuessService::class.java)
        // Maps the result key to an analytics label. Any other or missing key gives "", and then
        // result_suggestions is left out of the event.
        val optionName = when (guessService?.getResultMessage()?.resultStarlingKey) {
            "ttlive_guessing_option_yes" -> "yes"
            "ttlive_guessing_option_no" -> "no"
            else -> ""
        }

        LiveEventFactory.createEvent("livesdk_anchor_guessing_end_live_popup")
            .setRoomId(context.getChannelId())
            .setAnchorId(context.getRoom()?.ownerUserId)
            .setLiveType(context.getStreamTypeName())
            .apply {
                if (optionName.isNotEmpty()) {
                    putValue(optionName, "result_suggestions")
                }
            }
            .putValue(context.getComponent(GuessService::class.java)?.optionList.roundIdOf(),
                    "round_id")
            .putValue(context.getComponent(GuessService::class.java)?.totalViewers, "total_viewers")
            .setAction(action)
            .send()
    }

    /**
     * When no guess is running, this getter returns null, as do the hint, confirm text and item
     * getters below.
     */
    override fun getGuessTitle(): String? {
        if (isGuessing) {
            return ServiceLocator26.get(IHostAppContext::class.java).context().getString(R.string.vg9)
        } else {
            return null
        }
    }

    override fun getGuessSubtitle(context: DataChannel?): String? {
        if (!isGuessing) {
            return null
        }
        // A null key becomes "" before its localized text is looked up.
        val resultKey = context.getComponent(GuessService::class.java)?.getResultMessage()?.resultStarlingKey
        val optionName = (resultKey ?: "").getStarlingText()
        val resultName = when (resultKey) {
            "ttlive_guessing_option_yes" -> "ttlive_guessingGame_endLiveModal_ocrYesDesc".getStarlingText()
            "ttlive_guessing_option_no" -> "ttlive_guessingGame_endLiveModal_ocrNoDesc".getStarlingText()
            else -> ""
        }
        // Formats the yes or no description with the localized option name. If either part is
        // empty, for example for an unknown key, the fallback string resource is returned instead.
        val subtitle = if (optionName.isNotEmpty() && resultName.isNotEmpty()) {
            ViewUtils5.formatString(resultName, optionName)
        } else {
            ""
        }
        return if (subtitle.isNullOrEmpty()) {
            ServiceLocator26.get(IHostAppContext::class.java).context().getString(R.string.vg_)
        } else {
            subtitle
        }

    }

    override fun getGuessHint(): String? {
        if (isGuessing) {
            return ServiceLocator26.get(IHostAppContext::class.java).context().getString(R.string.vgb)
        } else {
            return null
        }
    }

    override fun getGuessConfirmText(): String? {
        if (isGuessing) {
            return ServiceLocator26.get(IHostAppContext::class.java).context().getString(R.string.vga)
        } else {
            return null
        }
    }

    override fun updateGuessingState(context: DataChannel?) {
        val optionList = context.getComponent(GuessService::class.java)?.optionList
        // A missing GuessService and an empty option list both count as not guessing.
        isGuessing = optionList != null && optionList.isNotEmpty()
        if (isGuessing) {
            val value = context.getComponent(GuessService::class.java)?.getResultMessage()?.resultStarlingKey.isNullOrEmpty()
        }
    }

    override fun buildGuessItem(context: DataChannel?): DialogViewFactory? {
        // The button's click callback is a GuessBroadcastClickListener bound to this context.
        if (isGuessing) {
            val title = ServiceLocator26.get(IHostAppContext::class.java).context().getString(R.string.vgh)
            return ButtonBuilder().apply {
                text = title
                iconAttr = R.attr.esf
                clickCallback = GuessBroadcastClickListener(context)
            }.build()
        } else {
            return null
        }
    }

    override fun onShow(context: DataChannel?) {
        if (isGuessing) {
            sendGuessEndPopupEvent(context, "show")
        }
    }

    override fun onCancel(context: DataChannel?) {
        if (isGuessing) {
            sendGuessEndPopupEvent(context, "cancel")
        }
    }

    /**
     * Reports the end action first. If a result message exists, it then submits that round and
     * option to the revenue API with entrance "end_live_dialog", and success and failure go to the
     * two consumers. Without a result message, only the event is sent.
     */
    override fun onGuessEnded(context: DataChannel?) {
        if (isGuessing) {
            sendGuessEndPopupEvent(context, "end")
            context.getComponent(GuessService::class.java)?.getResultMessage()?.let { message ->
                ServiceLocator12.instance().get(GameRevenueRetrofitApi::class.java).inputGuessAnswer(InputAnswerRequest().also {
                    it.roomIdStr = context.getChannelId().toString()
                    it.roundIdStr = message.roundIdStr
                    it.optionIdx = message.optionIdStr
                    it.showEntrance = "end_live_dialog"
                }).compose(
                    ErrorConsumers2.transformer(
                        GameRevenueRetrofitApi::class.java
                    )
                ).subscribe(GuessBroadcastInputAnswerConsumer, InputGuessAnswerEndLiveConsumer)
            }
        }
    }

    /**
     * Clears only the in-memory flag. The once-used and pin-guide settings are left as they are.
     */
    override fun reset() {
        isGuessing = false
    }
}
