/*
 * Decides whether the profile intro sheet and the profile floating notice may show. The decision
 * uses flags stored in a repo keyed by the current user ID, the avatar creation status and the
 * popup services in PopupServiceHolder. shouldShowIntroSheet lets a festive intro win outright.
 * Otherwise it requires the feature to be enabled, the sheet not yet shown and the status to be
 * IDLE, and then applies profile-specific gates. checkFloatingNotice reports refusal by throwing,
 * and it refuses whenever the non-festive profile sheet would show. A zero-padded counter and the
 * upload-step store share the same repos.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.keva.FestiveSocialAvatarKeva
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * AI头像弹窗相关的展示判断与 Keva 读写。
 */
object ProfileAvatarPopupHelper {

    val socialAvatarAccess by lazyOfVolatile {
        ServiceManager.get().getService(SocialAvatarAccess::class.java)
    }

    /**
     * May be null; shouldShowIntroSheet checks it before use.
     */
    val festiveKeva by lazyOfVolatile {
        ServiceManager.get().getService(FestiveSocialAvatarKeva::class.java)
    }

    /** 是否应展示 profile intro sheet */
    fun shouldShowIntroSheet(
        source: EntrySource,
        isFestive: Boolean
    ): Boolean {
        // A festive request returns true only when the festive repo allows it; otherwise it falls
        // through to the normal checks.
        if (isFestive) {
            val keva = festiveKeva
            if (keva != null && keva.shouldShowFestiveIntro()) {
                return true
            }
        }
        // Nothing in this object sets this flag; it is only read here.
        val hasShown = getKeva().getBoolean("has_shown_profile_popup_sheet", false)
        if (socialAvatarAccess.isEnabled() &&
            !hasShown &&
            avatarStatus() == SocialAvatarStatus.IDLE
        ) {
            // For a profile source with icon flip on and the experiment off, the sheet needs the
            // flip icon both shown and clicked. For example, a zero timestamp returns false even
            // if the clicked flag is set.
            if (source == EntrySource.PROFILE && socialAvatarAccess.isProfileIconFlipEnabled() &&
                !SocialAvatarEntranceExperiment.isSocialAvatarEntranceEnabled()
            ) {
                val flipShown = getKeva().getLong("profile_icon_flip_show_timestamp", 0L) != 0L
                if (!getKeva().getBoolean("profile_icon_flip_clicked", false) || !flipShown) {
                    return false
                }
            } else if (source == EntrySource.PROFILE) {
                // The remaining profile case gives way to the shared notice state and then to any
                // competing popup.
                if (!ProfileFloatingNoticeState.shared.isShowAllowed()) {
                    return false
                }
                val popSuite =
                    PopupServiceHolder.popupSuite?.shouldShowPopSuitePopup("USER") ?: false
                // When the top activity cannot be used as a HostActivity, the third-party dialog
                // check counts as false.
                val hostActivity = ActivityUtils.asHostActivity(AppContextHolder.getTopActivity())
                val show3PDialog = hostActivity?.let {
                    PopupServiceHolder.forceBinding?.shouldShow3PDialog(
                        it,
                        "personal_homepage",
                        "3p_bind_profile",
                        null,
                        true
                    )
                } ?: false
                val passkey = PopupServiceHolder.passkeyService?.shouldShowPopUp() ?: false
                // The account counts as blocked only when logged in, with a type above 0 and a
                // status equal to 3.
                val privateAccountBlocked = AccountUserServiceImpl.get().isLogin &&
                    PopupServiceHolder.privateAccount.getPrivateAccountType() > 0 &&
                    PopupServiceHolder.privateAccount.getPrivateAccountStatus() == 3
                if (popSuite || show3PDialog || passkey || privateAccountBlocked) {
                    return false
                }
            }
            // Sources other than PROFILE reach this point with no further gates.
            return true
        }
        return false
    }

    /**
     * 检查是否可以展示 profile 悬浮卡片通知，不满足条件时抛出 [Exception]。
     */
    @Throws(Exception::class)
    fun checkFloatingNotice() {
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("SocialAvatarProfileFloatingNotice")
                .append(" Keva check start")
        )
        // The sheet check comes first, so the notice is refused whenever the sheet would show.
        if (shouldShowIntroSheet(EntrySource.PROFILE, false)) {
            throw Exception("Is showing intro sheet")
        }
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("SocialAvatarProfileFloatingNotice")
                .append(" No intro sheet showing")
        )

        // A value of 0 means the sheet was never shown, and the three-day wait is skipped. For
        // example, a sheet shown two days ago throws, while one shown exactly three days ago
        // passes.
        val introShowTime = getKeva().getLong("profile_popup_sheet_show_timestamp", 0L)
        val sb = StringBuilderUtils.newBuilder().append("SocialAvatarProfileFloatingNotice")
            .append(" Intro sheet show time ")
            .append(Date(introShowTime))
        StringBuilderUtils.release(sb)

        // 距上次弹 intro sheet 不足 3 天则拒绝
        if (introShowTime != 0L &&
            System.currentTimeMillis() - introShowTime < TimeUnit.DAYS.toMillis(3)
        ) {
            throw Exception("Less than three days after intro sheet")
        }

        // Both the dismissed and clicked flags block the notice permanently. The method returns
        // normally only when every check passes.
        if (getKeva().getBoolean("profile_floating_notice_dismissed", false)) {
            throw Exception("Has been dismissed")
        }
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("SocialAvatarProfileFloatingNotice")
                .append(" Hasn't been dismissed")
        )

        if (getKeva().getBoolean("profile_floating_notice_clicked", false)) {
            throw Exception("Has been clicked")
        }
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("SocialAvatarProfileFloatingNotice")
                .append(" Hasn't been clicked")
        )
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("SocialAvatarProfileFloatingNotice")
                .append(" Keva check succes")
        )
    }

    /** 返回补零到 3 位的计数值，并将计数加 1 */
    fun refreshCounter(): String {
        // This repo is not tied to a user, unlike getKeva, so the counter is shared across
        // accounts.
        val repo = KevaImpl.getRepo("social_avatar_download_keva", 1)
        val raw = repo.getInt("should_refresh_profile_self", 1)
        // For example, the default 1 gives "001", 42 gives "042", 100 gives "100", and 1000 gives
        // "1000" with no truncation.
        val formatted = when {
            raw < 10 -> StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append("00").append(raw)
            )
            raw < 100 -> StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append('0').append(raw)
            )
            else -> raw.toString()
        }
        // The incremented value is stored after formatting, so the caller gets the value from
        // before the increment.
        repo.storeInt("should_refresh_profile_self", raw + 1)
        return formatted
    }

    /**
     * Returns UNKNOWN when the user service, the current user or its UID is missing; because
     * shouldShowIntroSheet needs IDLE, this blocks the sheet.
     */
    fun avatarStatus(): SocialAvatarStatus {
        return ServiceManager.get().getService(IUserService::class.java)
            ?.getCurrentUser()
            ?.getUid()
            ?.let {
                ServiceManager.get().getService(ISocialAvatarCreationStatusService::class.java)
                    .getCreationStatus(it)
                    .value
                    .generationStatus
            }
            ?: SocialAvatarStatus.UNKNOWN
    }

    private const val UPLOAD_FLOW_STATUS_KEY = "uploading_flow_status"

    fun storeUploadingFlowStatus(step: ImageProcessStep) {
        // Only the step's int value is stored, under the per-user repo.
        getKeva().storeInt(UPLOAD_FLOW_STATUS_KEY, step.value)
    }

    /**
     * The repo name is rebuilt on every call from the current user ID, so each account reads its
     * own flags and a user switch changes the repo.
     */
    fun getKeva(): Keva = KevaImpl.getRepo(
        "social_avatar_keva_" + AccountUserServiceImpl.get().getCurUserId(),
        1
    )

    /** 是否已经在 DM 页弹过"新贴纸卡片" popup */
    fun hasShownDmStickersPopup(): Boolean =
        getKeva().getBoolean("has_shown_dm_new_stickers_popup", false)
}
