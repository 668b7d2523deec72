/*
 * Gathers helpers for live-room rank stickers. They map sticker names to rank types, choose which
 * class info to show around settlement, build RankSceneInfo values, format countdowns, times and
 * badges, and split banner text. Most helpers fetch five per-type controller states from a
 * DataChannel by key class and combine their isEnabledState results, so the object holds no state
 * of its own. The persisted sticker-set flags in RankCacheKeys are written by saveStickerSetting
 * and read by showStickerSetPopup. Conflict handling runs through checkStickerConflict, which uses
 * findActiveRankType for priority and resetRankStickerStates to clear stickers, while
 * resolveStickerConflict judges settle-scene changes.
 */
package app.ui

import Y.RankSwitchDialogListener
import android.content.Context
import android.os.Build
import android.view.View
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.rank.impl.sticker.base.RankStickerExtra
import com.bytedance.android.livesdk.livesetting.rank.LiveRankStickerCenterFilterSetting
import com.bytedance.android.livesdk.livesetting.rank.LiveRankStickerResolveConflictSetting
import com.bytedance.android.livesdk.model.message.RankUpdate
import com.bytedance.android.livesdk.rank.api.RankAnimationType
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.model.ClassInfo
import com.bytedance.android.livesdk.rank.model.RankEntrance
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.TimeZone

object RankStickerUtils {

    /**
     * Two different names both map to TEAM, and any name not listed, including null, gives null.
     */
    fun rankTypeFromName(name: String?): RankTypeV2? = when (name) {
        "class_rank_sticker" -> RankTypeV2.CLASS
        "team_rank_spotlight" -> RankTypeV2.TEAM
        "game_daily_rank_sticker" -> RankTypeV2.GAME_DAILY
        "daily_rank_sticker" -> RankTypeV2.DAILY
        "hourly_rank_sticker" -> RankTypeV2.HOURLY
        "fans_team_rankbonus_time" -> RankTypeV2.TEAM
        else -> null
    }

    /**
     * When the settle scene is 2, the mode flag picks the new or old class info and returns it
     * even if it is null, with no fallback to model.classInfo. Any other scene, or no scene info,
     * returns model.classInfo.
     */
    fun resolveDisplayValue(model: RankStickerModel?): ClassInfo2? {
        if (model == null) return null
        val settleInfo = model.sceneInfo
        if (settleInfo != null && settleInfo.settleScene == 2) {
            return if (RankStickerConfig.isModeOne()) model.sceneInfo?.newClassInfo else model.sceneInfo?.oldClassInfo
        }
        return model.classInfo
    }

    /**
     * Outcomes by case: prev null gives false; prev 0 gives true unless current is 2, and current
     * null also gives true; prev 1 gives true only when current is 2; every other prev gives
     * false.
     */
    fun shouldShowSettleState(prevScene: Int?, currentScene: Int?): Boolean {
        if (prevScene == null) return false
        if (prevScene == 0 && currentScene != 2) return true
        if (prevScene == 1 && currentScene == 2) return true
        return false
    }

    /**
     * Only the first tag is used. For "abc [fragment_icon] def" the result is BannerText("abc",
     * "def", ""), and a string without the tag gives null.
     */
    fun parseFragmentIconBanner(raw: String): BannerText? {
        val tag = "[fragment_icon]"
        val index = raw.indexOf(tag, startIndex = 0, ignoreCase = false)
        if (index < 0) return null
        val beforeText = raw.substring(0, index).trim()
        val afterText = raw.substring(index + tag.length).trim()
        return BannerText(beforeText, afterText, "")
    }

    /**
     * For text "12 | 34" and separator "|", this returns ("12", "|", "34"). If the separator is
     * absent, the whole text goes in the first slot untrimmed and the other two are empty.
     */
    fun splitAtSeparator(text: String, separator: String): BannerText {
        val index = text.indexOf(separator, startIndex = 0, ignoreCase = false)
        return if (index < 0) {
            BannerText(text, "", "")
        } else {
            val before = text.substring(0, index).trim()
            val after = text.substring(index + separator.length).trim()
            BannerText(before, separator, after)
        }
    }

    fun formatCountdown(remainingMs: Long, compact: Boolean): String {
        // Rounds to the nearest second and wraps at one day
        val totalSeconds = ((remainingMs + 499L) / 1000L) % 86400L
        val hours = totalSeconds / 3600L
        val minutes = (totalSeconds % 3600L) / 60L
        val seconds = totalSeconds % 60L
        // Only the two largest units are shown, so seconds are dropped once hours appear. For
        // example, 3,725,400 ms becomes 3725 s, which prints as "01h 02m". A negative input never
        // makes any unit positive, so it falls through to the zero text.
        return when {
            hours > 0L -> buildString { append(padTwoDigits(hours)); append("h "); append(padTwoDigits(minutes)); append('m') }
            minutes > 0L -> buildString { append(padTwoDigits(minutes)); append("m "); append(padTwoDigits(seconds)); append('s') }
            seconds > 0L -> if (compact) buildString { append("00m "); append(padTwoDigits(seconds)); append('s') } else buildString { append(padTwoDigits(seconds)); append('s') }
            else -> if (compact) "00m 00s" else "0s"
        }
    }

    /**
     * On API 26 and above this gives the device-zone clock time, for example "14:05". Older
     * devices get the raw epoch seconds as digits instead.
     */
    fun formatTimeOfDay(timestampSeconds: Long): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return DateTimeFormatter.ofPattern("HH:mm")
                .withZone(TimeZone.getDefault().toZoneId())
                .format(Instant.ofEpochSecond(timestampSeconds))
        }
        return timestampSeconds.toString()
    }

    /**
     * Values 0 to 9 get a leading zero, so 5 becomes "05".
     */
    fun padTwoDigits(value: Long): String =
        if (value < 10L) "0$value" else value.toString()

    /**
     * The current class info comes from settleInfo.newClassInfo only when msg, settleInfo and
     * newClassInfo all exist; otherwise it falls back to initialClassInfo, with type 0 and stars 0
     * when that is null too. The previous info uses oldClassInfo the same way, and the scene
     * defaults to 0 without msg. For example, a settleInfo that has old info but no new info gives
     * current = initial and previous = old.
     */
    fun fromRankUpdate(msg: RankUpdate.AffiliatedInfo?, initialClassInfo: ClassInfo?): RankSceneInfo {
        val settleInfo = msg?.settleInfo
        val newClassInfo = settleInfo?.newClassInfo
        val curInfo = if (msg == null || settleInfo == null || newClassInfo == null) {
            ClassInfo2(
                initialClassInfo?.classType ?: 0,
                initialClassInfo?.starCount ?: 0L
            )
        } else {
            ClassInfo2(newClassInfo.classType, newClassInfo.starCount)
        }
        val preInfo = msg?.settleInfo?.oldClassInfo
        return if (msg != null && preInfo != null) {
            RankSceneInfo(
                msg.stickerShowScene,
                curInfo,
                ClassInfo2(preInfo.classType, preInfo.starCount)
            )
        } else {
            RankSceneInfo(
                msg?.stickerShowScene ?: 0,
                curInfo,
                ClassInfo2(initialClassInfo?.classType ?: 0, initialClassInfo?.starCount ?: 0L)
            )
        }
    }

    /**
     * Applies exactly the fallback rules of fromRankUpdate, taking the initial class info and
     * affiliated content from the entrance, so the two should be changed together.
     */
    fun fromRankEntrance(model: RankEntrance): RankSceneInfo {
        val initialClassInfo = model.classInfo
        val msg = model.affiliatedContent
        val settleInfo = msg?.settleInfo
        val newClassInfo = settleInfo?.newClassInfo
        val curInfo = if (msg == null || settleInfo == null || newClassInfo == null) {
            ClassInfo2(
                initialClassInfo?.classType ?: 0,
                initialClassInfo?.starCount ?: 0L
            )
        } else {
            ClassInfo2(newClassInfo.classType, newClassInfo.starCount)
        }
        val preInfo = msg?.settleInfo?.oldClassInfo
        return if (msg != null && preInfo != null) {
            RankSceneInfo(
                msg.stickerShowScene,
                curInfo,
                ClassInfo2(preInfo.classType, preInfo.starCount)
            )
        } else {
            RankSceneInfo(
                msg?.stickerShowScene ?: 0,
                curInfo,
                ClassInfo2(initialClassInfo?.classType ?: 0, initialClassInfo?.starCount ?: 0L)
            )
        }
    }

    /**
     * Only 1 through 99 print as the number itself. Any other value, including 0, negatives and
     * 100, prints "99+".
     */
    fun formatBadgeCount(count: Long): String =
        if (count in 1L..99L) count.toString() else "99+"

    fun showStickerSetPopup(
        activity: Context,
        switchView: SwitchView2,
        channel: DataChannel,
        enabled: Boolean,
        rankType: RankTypeV2
    ) {
        // The current set type is taken from the cache flags in the order hourly, daily, then game
        // daily, so the first flag that is true wins.
        val firstShow = !RankStickerResources.stickerSetPopupShown.get()
        val curRankType = when {
            RankCacheKeys.hourlyStickerSet.get() -> RankTypeV2.HOURLY
            RankCacheKeys.dailyStickerSet.get() -> RankTypeV2.DAILY
            RankCacheKeys.gameDailyStickerSet.get() -> RankTypeV2.GAME_DAILY
            else -> null
        }

        // When switching off, when the popup was already shown, or when no type is currently set,
        // the choice is saved at once with no dialog.
        if (!enabled || !firstShow || curRankType == null) {
            saveStickerSetting(rankType, enabled)
            return
        }

        // The checkbox writes into showAgain, which goes only to the positive-button listener; the
        // negative listener gets switchView instead. On this path nothing is saved here, and the
        // choice is left to those listeners.
        val showAgain = CheckboxState()
        val checkboxFactory = CheckboxViewFactory { showAgain.isChecked = it }

        val body = DisplayUtils3.getStringFormatted(
            R.string.x2s,
            when {
                rankType == RankTypeV2.DAILY -> DisplayUtils3.getStringResource(R.string.x28)
                rankType == RankTypeV2.HOURLY -> DisplayUtils3.getStringResource(R.string.x2_)
                rankType == RankTypeV2.GAME_DAILY -> DisplayUtils3.getStringResource(R.string.x29)
                rankType == RankTypeV2.CLASS -> DisplayUtils3.getStringResource(R.string.x2a)
                else -> ""
            }
        )
        val builder = AlertDialogBuilder(activity)
        builder.setTitle(R.string.x2t)
        builder.setMessage(body)
        builder.checkboxFactory = checkboxFactory
        builder.setPositiveButton(R.string.x2q, RankSwitchDialogListener(channel, curRankType, rankType, showAgain, 1))
        builder.setNegativeButton(R.string.x2p, RankSwitchDialogListener(channel, curRankType, rankType, switchView, 0))
        ViewUtils5.showDialog(builder.build())

        // The event is logged after the dialog is shown and records both the current set type and
        // the requested type.
        val event = LiveEventFactory.createEvent("livesdk_rank_sticker_set_popup_show")
        event.setDataChannelLogs(channel)
        RankStickerReporter2.reportSetPopupEvent(event, channel, rankType)
        event.putValue(curRankType.rankName, "from_rank_type")
        event.putValue(rankType.rankName, "to_rank_type")
        event.eventLogger()
    }

    /**
     * Enabling first clears all three flags, so this path leaves at most one of them set.
     * Disabling clears only the flag for the given type. For enabled CLASS or TEAM, all three
     * flags end up false and none is set.
     */
    fun saveStickerSetting(rankType: RankTypeV2?, enabled: Boolean) {
        if (rankType == null) return
        if (enabled) {
            RankCacheKeys.dailyStickerSet.set(false)
            RankCacheKeys.hourlyStickerSet.set(false)
            RankCacheKeys.gameDailyStickerSet.set(false)
        }
        when {
            rankType == RankTypeV2.DAILY -> RankCacheKeys.dailyStickerSet.set(enabled)
            rankType == RankTypeV2.HOURLY -> RankCacheKeys.hourlyStickerSet.set(enabled)
            rankType == RankTypeV2.GAME_DAILY -> RankCacheKeys.gameDailyStickerSet.set(enabled)
        }
    }

    /**
     * A null channel gives false; otherwise the result is true if any of the five controllers is
     * present and enabled.
     */
    fun hasActiveRankData(channel: DataChannel?): Boolean {
        if (channel == null) return false
        val hasTeam = (channel.get(TeamRankSource::class.java) as RankStickerCallbacks?)?.isEnabledState() == true
        val hasDaily = (channel.get(DailyRankControllerKey::class.java) as RankStickerCallbacks?)?.isEnabledState() == true
        val hasHourly = (channel.get(HourlyRankControllerKey::class.java) as RankStickerCallbacks?)?.isEnabledState() == true
        val hasClass = (channel.get(ClassRankEvent::class.java) as RankStickerCallbacks?)?.isEnabledState() == true
        val hasGameDaily = (channel.get(DailyRankControllerKey2::class.java) as RankStickerCallbacks?)?.isEnabledState() == true
        return hasTeam || hasDaily || hasHourly || hasClass || hasGameDaily
    }

    fun canPlayRankAnimation(
        channel: DataChannel?,
        showScene: Int,
        requestType: RankTypeV2,
        curRankType: RankTypeV2
    ): Boolean = when {
        // Scenes ONE and TWO need the requested and current types to match and be DAILY, HOURLY or
        // CLASS. That type's controller must be enabled and the interact service must report no
        // ongoing interaction. A null channel gives false.
        showScene == RankAnimationType.ONE.type || showScene == RankAnimationType.TWO.type -> {
            if (requestType == RankTypeV2.DAILY && curRankType == RankTypeV2.DAILY) {
                channel?.let { it ->
                    (it.get(DailyRankControllerKey::class.java) as RankStickerCallbacks?)
                        ?.isEnabledState() == true &&
                        ServiceLocator26.getService(IInteractService::class.java).isInteracting().not()
                } ?: false
            } else if (requestType == RankTypeV2.HOURLY && curRankType == RankTypeV2.HOURLY) {
                channel?.let {
                    (it.get(HourlyRankControllerKey::class.java) as RankStickerCallbacks?)
                        ?.isEnabledState() == true &&
                        ServiceLocator26.getService(IInteractService::class.java).isInteracting().not()
                } ?: false
            } else if (requestType == RankTypeV2.CLASS && curRankType == RankTypeV2.CLASS) {
                channel?.let {
                    (it.get(ClassRankEvent::class.java) as RankStickerCallbacks?)
                        ?.isEnabledState() == true &&
                        ServiceLocator26.getService(IInteractService::class.java).isInteracting().not()
                } ?: false
            } else {
                false
            }
        }
        // Scenes THREE and FOUR ignore the requested type and check only the current one under the
        // same controller and interaction rules. GAME_DAILY and TEAM never allow an animation in
        // either branch.
        showScene == RankAnimationType.THREE.type || showScene == RankAnimationType.FOUR.type -> {
            if (curRankType == RankTypeV2.DAILY) {
                channel?.let {
                    (it.get(DailyRankControllerKey::class.java) as RankStickerCallbacks?)
                        ?.isEnabledState() == true &&
                        ServiceLocator26.getService(IInteractService::class.java).isInteracting().not()
                } ?: false
            } else if (curRankType == RankTypeV2.HOURLY) {
                channel?.let {
                    (it.get(HourlyRankControllerKey::class.java) as RankStickerCallbacks?)
                        ?.isEnabledState() == true &&
                        ServiceLocator26.getService(IInteractService::class.java).isInteracting().not()
                } ?: false
            } else if (curRankType == RankTypeV2.CLASS) {
                channel?.let {
                    (it.get(ClassRankEvent::class.java) as RankStickerCallbacks?)
                        ?.isEnabledState() == true &&
                        ServiceLocator26.getService(IInteractService::class.java).isInteracting().not()
                } ?: false
            } else {
                false
            }
        }
        else -> false
    }

    fun resolveStickerConflict(
        channel: DataChannel,
        rankType: RankTypeV2,
        isNewSticker: Boolean,
        newRank: RankStickerModel,
        currentRank: RankStickerModel?
    ): Boolean {
        // CLASS uses a positive class sticker count as its switch, while every other type uses the
        // shared enabled flag.
        val stickerEnabled = if (rankType != RankTypeV2.CLASS) {
            RankStickerConfig.enabled
        } else {
            RankStickerConfig.classStickerCount > 0
        }
        // Each of these early exits allows the new sticker without comparing scenes.
        if (!stickerEnabled) return true
        if (!isNewSticker) return true
        if (!LiveRankStickerCenterFilterSetting.getValue()) return true
        if (currentRank == null) return true

        // The new sticker is rejected, and the rejection reported, when current is 0 and new is 2,
        // when both are 1, or when current is 2 and new is anything but 0 (null included). A null
        // current scene or any other value allows it.
        val curSettleScene = currentRank.sceneInfo?.settleScene
        return if (curSettleScene != 0) {
            if (curSettleScene == 1) {
                if (newRank.sceneInfo?.settleScene != 1) true else {
                    RankStickerReporter.reportInvalidateScene(channel, currentRank, newRank, rankType, "sticker_center")
                    false
                }
            } else if (curSettleScene != 2) {
                true
            } else {
                if (newRank.sceneInfo?.settleScene == 0) {
                    return true
                }
                RankStickerReporter.reportInvalidateScene(channel, currentRank, newRank, rankType, "sticker_center")
                false
            }
        } else {
            val newSettleScene = newRank.sceneInfo?.settleScene
            if (newSettleScene != 2) true else {
                RankStickerReporter.reportInvalidateScene(channel, currentRank, newRank, rankType, "sticker_center")
                false
            }
        }
    }

    /**
     * Any status other than the configured ON value counts as off, including unknown statuses.
     */
    fun isRankSwitchOff(channel: DataChannel): Boolean =
        OptOutChecker.getRankSwitchStatus(channel) != SettingsHolder9.RANK_SWITCH_STATUS_ON.getValue().toInt()

    /**
     * This changes the view's existing layout params in place, so the view must already have them;
     * a null from the getter would fail on the width assignment.
     */
    fun setViewWidth(view: View, width: Int) {
        val params = view.layoutParams
        params.width = width
        ViewUtils5.setLayoutParams(view, params)
    }

    fun resetRankStickerStates(channel: DataChannel) {
        // Every controller present in the channel gets onRankLoaded with REPLACE, and absent ones
        // are skipped.
        val teamState = channel.get(TeamRankSource::class.java) as RankStickerCallbacks?
        val dailyState = channel.get(DailyRankControllerKey::class.java) as RankStickerCallbacks?
        val hourlyState = channel.get(HourlyRankControllerKey::class.java) as RankStickerCallbacks?
        val gameDailyState = channel.get(DailyRankControllerKey2::class.java) as RankStickerCallbacks?
        val classState = channel.get(ClassRankEvent::class.java) as RankStickerCallbacks?
        teamState?.onRankLoaded(RankStickerErrorType.REPLACE)
        dailyState?.onRankLoaded(RankStickerErrorType.REPLACE)
        hourlyState?.onRankLoaded(RankStickerErrorType.REPLACE)
        gameDailyState?.onRankLoaded(RankStickerErrorType.REPLACE)
        classState?.onRankLoaded(RankStickerErrorType.REPLACE)
    }

    /**
     * Returns (false, false) when no controller is enabled or conflict resolution is switched off.
     * It returns (true, false) when the existing sticker stays without a reset. It returns (false,
     * true) after resetting every existing sticker state.
     */
    fun checkStickerConflict(
        channel: DataChannel,
        isNewSticker: Boolean,
        rankType: RankTypeV2?
    ): Pair<Boolean, Boolean> {
        val teamState = channel.get(TeamRankSource::class.java) as RankStickerCallbacks?
        val dailyState = channel.get(DailyRankControllerKey::class.java) as RankStickerCallbacks?
        val hourlyState = channel.get(HourlyRankControllerKey::class.java) as RankStickerCallbacks?
        val gameDailyState = channel.get(DailyRankControllerKey2::class.java) as RankStickerCallbacks?
        val classState = channel.get(ClassRankEvent::class.java) as RankStickerCallbacks?

        val hasExisting = (teamState?.isEnabledState() == true) ||
            (dailyState?.isEnabledState() == true) ||
            (hourlyState?.isEnabledState() == true) ||
            (gameDailyState?.isEnabledState() == true) ||
            (classState?.isEnabledState() == true)

        if (!hasExisting) return Pair(false, false)

        // A sticker that is not new always replaces whatever is enabled.
        if (!isNewSticker) {
            resetRankStickerStates(channel)
            return Pair(false, true)
        }

        val activeShowTypes = listOf(
            (channel.get(FansTeamStickerExtra::class.java) as RankStickerExtra?)?.showType,
            (channel.get(DailyRankSyncKey::class.java) as RankStickerExtra?)?.showType,
            (channel.get(ClassStickerExtra::class.java) as RankStickerExtra?)?.showType,
            (channel.get(DailyRankCallbackKey::class.java) as RankStickerExtra?)?.showType,
            (channel.get(HourlyStickerExtra::class.java) as RankStickerExtra?)?.showType
        )
        // Any extra whose show type is "active_set" keeps the existing sticker, whatever the
        // priorities are.
        if (activeShowTypes.any { it == "active_set" }) {
            return Pair(true, false)
        }

        if (!LiveRankStickerResolveConflictSetting.getValue()) {
            return Pair(false, false)
        }

        // Lower index means higher priority; this order matches the checks in findActiveRankType.
        val priorityOrder = listOf<RankTypeV2?>(
            RankTypeV2.DAILY,
            RankTypeV2.TEAM,
            RankTypeV2.CLASS,
            RankTypeV2.GAME_DAILY,
            RankTypeV2.HOURLY
        )
        // A null rankType is not in the list and gets -1, which never exceeds the target index, so
        // it always leads to a reset.
        val curIdx = priorityOrder.indexOf(rankType)
        val targetIdx = priorityOrder.indexOf(findActiveRankType(channel) ?: rankType)

        // For example, a new HOURLY sticker (index 4) against an enabled DAILY one (index 0) keeps
        // DAILY. A new DAILY sticker against an enabled CLASS one (index 2) resets the states, and
        // equal indexes also reset.
        return if (curIdx > targetIdx) {
            Pair(true, false)
        } else {
            resetRankStickerStates(channel)
            Pair(false, true)
        }
    }

    /**
     * Returns the first enabled type in the order DAILY, TEAM, CLASS, GAME_DAILY, HOURLY, or null
     * for a null channel or when none is enabled.
     */
    fun findActiveRankType(channel: DataChannel?): RankTypeV2? {
        val dailyState = channel?.get(DailyRankControllerKey::class.java) as RankStickerCallbacks?
        return when {
            dailyState?.isEnabledState() == true -> RankTypeV2.DAILY
            (channel?.get(TeamRankSource::class.java) as RankStickerCallbacks?)?.isEnabledState() == true -> RankTypeV2.TEAM
            (channel?.get(ClassRankEvent::class.java) as RankStickerCallbacks?)?.isEnabledState() == true -> RankTypeV2.CLASS
            (channel?.get(DailyRankControllerKey2::class.java) as RankStickerCallbacks?)?.isEnabledState() == true -> RankTypeV2.GAME_DAILY
            (channel?.get(HourlyRankControllerKey::class.java) as RankStickerCallbacks?)?.isEnabledState() == true -> RankTypeV2.HOURLY
            else -> null
        }
    }

    /**
     * Status 1 maps to a calculate name and status 2 to a settled name, with the prefix picked by
     * the mode flag. Any other status gives an empty string.
     */
    fun settleStatusName(settleStatus: Int, isModeOne: Boolean): String =
        if (settleStatus != 1) {
            if (settleStatus != 2) "" else if (isModeOne) "server_settled" else "client_settled"
        } else {
            if (isModeOne) "server_calculate" else "client_calculate"
        }

    /**
     * Both specs are UNSPECIFIED, so afterward the measured width and height are the size the view
     * asks for with no parent limit.
     */
    fun measureUnconstrained(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }
}
