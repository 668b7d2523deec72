package app.ui

import com.ss.android.ugc.aweme.audiomode.vopclone.experiment.InstantCloneConfig

/**
 * Gates for the instant voice clone entries.
 * Each entry needs its config switch and an eligible account: logged in, not business, not private.
 */
object InstantCloneGate {

    /**
     * Every switch is off, so whenever this value is the one read, all three entries stay hidden
     * whatever the account.
     */
    val defaultConfig = InstantCloneConfig(false, false, false)

    private val configValue: DeferredValue<InstantCloneConfig> =
        LazyFactory2.create { InstantCloneExperiment.getConfig(defaultConfig) }

    @JvmStatic
    val isMusicDetailPageEnabled: Boolean
        get() = configValue.value.enableMusicDetailPage && isEligible

    @JvmStatic
    val isTtsPanelEnabled: Boolean
        get() = configValue.value.enableTTSPanel && isEligible

    @JvmStatic
    val isVoiceAnchorEnabled: Boolean
        get() = configValue.value.enableVoiceAnchor && isEligible

    @JvmStatic
    val isEligible: Boolean
        get() {
            val isLogin = (ServiceLocator31.getAccountUserService() as AccountUserService).isLogin
            // Account type 3 is a business account.
            val isBusiness = (ServiceLocator31.getAccountUserService() as AccountUserService).curUser.accountType == 3
            val isPrivate = (ServiceLocator31.getAccountUserService() as AccountUserService).curUser.isAccuratePrivateAccount
            return isLogin && !isBusiness && !isPrivate
        }
}
