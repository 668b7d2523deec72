/*
 * Decides whether a competition mode may start or an entry path is blocked. It combines the
 * current interaction state, the linked and linking user lists, and a remote permission table
 * keyed by linker mode. isMatchAvailable runs its checks in a fixed order: mutual exclusion
 * between modes, then permission control, then pending invites. It stops at the first hit and
 * reports the reason through an optional callback. The other checks match a click source string
 * against fixed lists for each business type. All methods return true when the action is blocked,
 * not when it is allowed.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBeanInviteCapsuleNoEduSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchPermissionSetting

object CompetitionAvailableHelper {

    private const val TAG = "CompetitionAvailableHelper"

    /**
     * Returns true when some reason blocks the mode. The callback can fire up to three times on
     * one call: here, inside isHitPermissionControl, and at the invite check. Only the last call
     * carries the final reason.
     */
    fun isMatchAvailable(
        matchType: MatchType,
        onMatchAvailable: ((CatchBeanUnavailableReason?) -> Unit)? = null
    ): Boolean {
        val bizType = BizType.fromMatchType(matchType)
        // Branch order matters: a match type is checked first against take-the-stage, then against
        // catch-bean. Take-the-stage only conflicts with an ongoing match. Catch-bean also needs
        // exactly two linked users; for example, three linked users with no match running gives
        // NO_CATCH_BEAN_WHEN_IN_WRONG_COHOST_NUM.
        val availableReason = when {
            bizType.isMatch() -> {
                if (isInTakeStageMatch()) {
                    CatchBeanUnavailableReason.NO_MATCH_WHEN_IN_TAKE_STAGE
                } else if (isInCatchBeanMatch()) {
                    CatchBeanUnavailableReason.NO_MATCH_WHEN_IN_CATCH_BEAN
                } else null
            }
            bizType.isTakeTheStage() && ServiceLocator.getLiveMatchService().isInMatch() -> {
                CatchBeanUnavailableReason.NO_TAKE_STAGE_WHEN_IN_MATCH
            }
            bizType.isCatchBean() -> {
                if (ServiceLocator.getLiveMatchService().isInMatch()) {
                    CatchBeanUnavailableReason.NO_CATCH_BEAN_WHEN_IN_MATCH
                } else if (isInTakeStageMatch()) {
                    CatchBeanUnavailableReason.NO_CATCH_BEAN_WHEN_IN_TAKE_STAGE
                } else if (ServiceLocator.getMultiHostService().getLinkedUsers(true).size != 2) {
                    CatchBeanUnavailableReason.NO_CATCH_BEAN_WHEN_IN_WRONG_COHOST_NUM
                } else null
            }
            else -> null
        }
        // Fires even when the reason is null, so a listener sees an early "no reason" before the
        // later checks run.
        onMatchAvailable?.invoke(availableReason)
        if (availableReason != null) { return true }

        // Runs only once no mutual-exclusion reason was found; its own callback calls report a
        // permission reason or null.
        if (isHitPermissionControl(BizType.fromMatchType(matchType), onMatchAvailable)) { return true }

        // 其余禁用逻辑由 检测邀请列表实现
        val linkerInvitedUsers = ServiceLocator.getMultiHostService().getLinkingUsers()
        val linkingUsers = ServiceLocator.getMultiHostService().getLinkedUsers(true)
        // Blocks only when both lists are non-empty and their sizes differ; for example, two users
        // in linkerInvitedUsers against three in linkingUsers blocks, while an empty list in
        // either skips the check.
        if (linkerInvitedUsers.isNotEmpty() && linkingUsers.isNotEmpty() &&
            linkingUsers.size != linkerInvitedUsers.size
        ) {
            Logger.logWarn(TAG, "someone inviting/applying, linkingUsers = $linkerInvitedUsers , linkedList = $linkingUsers")
            onMatchAvailable?.invoke(CatchBeanUnavailableReason.IN_COHOST_INVITING_OR_APPLYING)
            return true
        }

        onMatchAvailable?.invoke(null)
        return false
    }

    /**
     * Each business type blocks its own set of click sources. The capsule guide source blocks
     * catch beans only while the capsule setting is enabled. Any source not matched still falls
     * through to permission control, with no callback.
     */
    fun isHitEntryControl(bizType: BizType, clickFrom: String): Boolean {
        when (bizType) {
            BizType.CATCH_BEANS -> {
                if (clickFrom == "pk_icon" || clickFrom == "pk_guide" ||
                    (LiveMatchBeanInviteCapsuleNoEduSetting.isEnable && clickFrom == "catch_bean_capsule_guide")) {
                    Logger.logInfo(TAG, "isHitEntryControl: bizType $bizType, clickFrom $clickFrom")
                    return true
                }
            }
            BizType.TAKE_THE_STAGE -> {
                if (clickFrom == "pk_icon" || clickFrom == "pk_guide" ||
                    clickFrom == "catch_bean_capsule_guide") {
                    Logger.logInfo(TAG, "isHitEntryControl: bizType $bizType, clickFrom $clickFrom")
                    return true
                }
            }
            BizType.MATCH_1VN, BizType.MATCH_1V1, BizType.MATCH_INDIVIDUAL -> {
                if (clickFrom == "plaza_icon" || clickFrom == "catch_bean_capsule_guide") {
                    Logger.logInfo(TAG, "isHitEntryControl: bizType $bizType, clickFrom $clickFrom")
                    return true
                }
            }
            else -> {}
        }
        if (isHitPermissionControl(bizType, null)) {
            return true
        }
        return false
    }

    /**
     * A click from a listed source is always blocked whatever the business type. The
     * cancel-after-invite and request-failed sources block only for MATCH_INDIVIDUAL.
     */
    fun isHitInviteControl(bizType: BizType, clickFrom: String): Boolean {
        when {
            clickFrom == "pk_icon" ||
            clickFrom == "pk_guide" ||
            clickFrom == "1v1v1_guide" ||
            clickFrom == "lynx_fallback" ||
            clickFrom == "playbook_match" ||
            ((clickFrom == InviteSource.CANCEL_AFTER_INVITE.source || clickFrom == InviteSource.INVITE_REQUEST_FAILED.source)
                && bizType == BizType.MATCH_INDIVIDUAL) -> {
                return true
            }
        }
        return false
    }

    /**
     * The plaza icon and the two guide sources are blocked for any type. The four invite outcome
     * sources block only for catch beans or take-the-stage.
     */
    fun isHitTakeStageControl(bizType: BizType, clickFrom: String): Boolean {
        when {
            clickFrom == "plaza_icon" ||
            clickFrom == "take_stage_guide" ||
            clickFrom == "catch_bean_guide" ||
            ((clickFrom == InviteSource.CANCEL_AFTER_INVITE.source ||
                clickFrom == InviteSource.INVITER_TIMEOUT.source ||
                clickFrom == InviteSource.INVITEE_REJECT_BUTTON_CLICK.source ||
                clickFrom == InviteSource.INVITEE_TIMEOUT.source)
                && (bizType  == BizType.CATCH_BEANS || bizType == BizType.TAKE_THE_STAGE)) -> {
                return true
            }
        }
        return false
    }

    // 拒绝权限 true / 允许权限 false
    fun isHitPermissionControl(bizType: BizType, onMatchAvailable: ((CatchBeanUnavailableReason?) -> Unit)? = null): Boolean {
        // When the main multi-host feature is off, no permission rule applies and the callback
        // gets null.
        if (!MultiHostWithGuestAbConfig.isMainFeatureEnabled()) {
            onMatchAvailable?.invoke(null)
            return false
        }
        val currentLinkerMode = ServiceLocator.getMultiHostService().getLinkerMode()
        Logger.logInfo(TAG, "isHitPermissionControl: bizType: $bizType, currentLinkerMode: $currentLinkerMode")
        // Looks up the list of disabled types for the current linker mode. A missing setting, map
        // or entry leaves the list null, and then nothing is blocked.
        val disabledBizTypeList = LiveMatchPermissionSetting.value?.disabledMatchTypesForLinkerMode?.get(currentLinkerMode)
        if (disabledBizTypeList != null) {
            for (banBizType in disabledBizTypeList) {
                // Entries in the list are converted to Int and compared with the type's numeric
                // value. The loop returns on the first match, so duplicate entries change nothing.
                if (bizType.type == banBizType.toInt()) {
                    Logger.logInfo(TAG, "isHitPermissionControl: from client setting")
                    when (bizType) {
                        BizType.CATCH_BEANS -> {
                            // Linker mode 3 gets its own reason for catch beans and
                            // take-the-stage. Other modes, and all other types in any mode, report
                            // NO_PERMISSION_BY_SETTING.
                            onMatchAvailable?.invoke(if (currentLinkerMode == 3) CatchBeanUnavailableReason.NO_CATCH_BEAN_WHEN_IN_MG_AND_COHOST else CatchBeanUnavailableReason.NO_PERMISSION_BY_SETTING)
                        }
                        BizType.TAKE_THE_STAGE -> {
                            onMatchAvailable?.invoke(if (currentLinkerMode == 3) CatchBeanUnavailableReason.NO_TAKE_STAGE_WHEN_IN_MG_AND_COHOST else CatchBeanUnavailableReason.NO_PERMISSION_BY_SETTING)
                        }
                        else -> onMatchAvailable?.invoke(CatchBeanUnavailableReason.NO_PERMISSION_BY_SETTING)
                    }
                    return true
                }
            }
        }
        onMatchAvailable?.invoke(null)
        return false
    }

    /**
     * Both the current business type and the stage state must agree, so a catch-bean type whose
     * stage is not in process counts as not in a match.
     */
    fun isInCatchBeanMatch(): Boolean {
        return ServiceLocator.getLiveInteractService().getCurrentBizType().isCatchBean()
            && ServiceLocator.getLiveInteractService().getStageState(false).isInProcess()
    }

    fun isInTakeStageMatch(): Boolean {
        return ServiceLocator.getLiveInteractService().getCurrentBizType().isTakeTheStage()
            && ServiceLocator.getLiveInteractService().getStageState(false).isInProcess()
    }
}
