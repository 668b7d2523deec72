/*
 * Provides shared helpers for the gift combo UI: tagged delayed animation tasks, choosing which
 * ComboType a combo shows, detecting system-disabled animations and checking whether a gift can be
 * sent. Delayed tasks are posted to a main-looper BPEAHandler and kept in animDelayTasks, so
 * cancelAnimDelay can find them by tag until they run. resolveComboType returns the first matching
 * type in a fixed priority order, reading GiftManager, the global room channel and settings.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.provider.Settings
import com.bytedance.android.live.gift.GiftGalleryExtra
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.WalletExchange
import com.bytedance.android.livesdk.api.coin.incentive.ICoinIncentiveService
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.LiveComboOptAnimationOffSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveLevelUpComboProgressBarSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.concurrent.ConcurrentHashMap

object ComboViewHelper {

    @JvmField
    var animDisabled = false
    private val mainHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * An entry lives from executeAnimDelay until its task runs or is cancelled; the task removes
     * its own entry before calling onExecute.
     */
    private val animDelayTasks = ConcurrentHashMap<String, Runnable>()

    fun cancelAnimDelay(tag: String) {
        Logger.info("ComboViewHelperV2", "cancelAnimDelay: tag $tag")
        // A tag whose task already ran has no entry, so the call then does nothing.
        animDelayTasks[tag]?.let {
            mainHandler.removeCallbacks(it)
            animDelayTasks.remove(tag)
        }
    }

    fun executeAnimDelay(
        tag: String,
        delayMillis: Long,
        onStart: (() -> Unit)?,
        onExecute: () -> Unit
    ) {
        Logger.info("ComboViewHelperV2", "executeAnimDelay: start tag $tag, delay $delayMillis")
        // onStart runs at once on the calling thread; onExecute runs after delayMillis on the main
        // looper.
        onStart?.invoke()
        val task = Runnable {
            animDelayTasks.remove(tag)
            onExecute.invoke()
        }
        mainHandler.postDelayed(task, delayMillis)
        animDelayTasks[tag] = task
    }

    fun resolveComboType(
        giftId: Long,
        giftGoals: GiftGoal?,
        anchorId: Long?,
        isGalleryAnimating: Boolean,
        galleryExtra: GiftGalleryExtra?,
        isUserGiftPin: Boolean?,
        source: String?,
        levelUpInfo: LevelUpComboInfo?
    ): ComboType {
        // 来源为 pin_card 且 isUserGiftPin 不为 true 时不展示combo
        if (isUserGiftPin != true && source == "pin_card") {
            return ComboType.NONE
        }

        val joinClubGift = GiftManager.inst().fansClubJoinGift
        if (joinClubGift != null && joinClubGift.id == giftId) {
            return ComboType.NONE
        }

        val eoyInfo = GiftManager.inst().getComboBarById(giftId)
        // GiftManager's combo-bar entry with showComboBar set and comboStyle 1 takes priority over
        // goals and gallery.
        if (eoyInfo != null && eoyInfo.showComboBar && eoyInfo.comboStyle == 1) {
            return ComboType.VAULT_EOY
        }

        // False for null giftGoals; otherwise true only while this gift's sub-goal is in progress,
        // anchorId equals the room owner, expireTime times 1000 is after nowMillis and no gallery
        // animation runs.
        val subGoalShowing = giftGoals?.run {
            val now = nowMillis()
            val room = DataChannelGlobal.LLILLJJLI.cd0(GlobalRoomChannel::class.java) as Room?
            isSubGoalInProgress(giftId)
                    && anchorId == room?.ownerUserId
                    && expireTime * 1000 > now && !isGalleryAnimating
        } ?: false

        val giftGalleryReachMaxCount = if (
            galleryExtra != null
            && galleryExtra.isGalleryGift
            && galleryExtra.canSponsor
            && !galleryExtra.isOneClickTitle
            && galleryExtra.leftCountToSponsor > 0
            && !isGalleryAnimating
            && GiftGallerySwitch.getState() != SwitchState.OFF
        ) {
            true
        } else {
            false
        }

        if (subGoalShowing) {
            if (giftGalleryReachMaxCount) {
                val galleryCnt = galleryExtra?.leftCountToSponsor ?: 0L
                val subGoalState = giftGoals?.getSubGoalState(giftId)
                val subCompleted = if (subGoalState != null) subGoalState.completed else 0L
                val subTarget = if (subGoalState != null) subGoalState.target else 0L
                // Gallery replaces the goal only if the sponsor count fits the sub-goal's
                // remainder: target 10 and completed 7 leave 3, so galleryCnt 3 gives GALLERY and
                // 5 gives LIVE_GOAL.
                if (galleryCnt <= subTarget - subCompleted) {
                    return ComboType.GALLERY
                }
            }
            return ComboType.LIVE_GOAL
        }

        if (giftGalleryReachMaxCount) {
            return ComboType.GALLERY
        }

        val progressBarMaxCombo = LiveLevelUpComboProgressBarSetting.getValue()
        if (levelUpInfo != null) {
            val blastStatus = GiftLevelUpUtils.levelUpGiftInfo?.userBlastStatus
            // With a setting of 100, comboCount 120 yields NONE even with blast status 3 or 4.
            if (blastStatus != null && (blastStatus == 3 || blastStatus == 4)
                && levelUpInfo.comboCount <= progressBarMaxCombo
            ) {
                return ComboType.LEVEL_UP
            }
        }
        return ComboType.NONE
    }

    /**
     * Needs a context, a system animator duration scale of exactly 0 (a missing value reads as 1)
     * and the enabled setting.
     */
    fun isAnimationDisabled(context: Context?): Boolean {
        return context != null
                && Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        ) == 0f
                && LiveComboOptAnimationOffSetting.enable()
    }

    fun canSendGiftWithDiamonds(giftId: Long): Boolean {
        val hasMultipleRecipients = GiftRecipientHolder.hasMultipleRecipients()
        return if (hasMultipleRecipients || GiftManager.inst().canSendGiftFree() || giftId == 0L) {
            true
        } else if (ServiceLocator.get(IHostAppContext::class.java).isCoin
            && ServiceLocator.get(ICoinIncentiveService::class.java).ZP1() != null
            && UgPointsGiftUtils.isUgGift(GiftManager.inst().findGiftById(giftId))
        ) {
            true
        } else {
            // A diamond count of 0 or less needs no wallet check and yields true; earlier branches
            // skip the check for multiple recipients, free sending, giftId 0, or a UG gift on a
            // coin host when ZP1 is non-null.
            val compatibleTargetGiftDiamondCount =
                GiftManager.inst().getTargetGiftDiamondCount(giftId)
            if (compatibleTargetGiftDiamondCount > 0) {
                (ServiceLocator.get(IWalletService::class.java).walletExchange() as WalletExchange).LIZIZ(
                    compatibleTargetGiftDiamondCount
                )
            } else {
                true
            }
        }
    }
}
