/*
 * Tracks whether group chat is allowed, based on the group_chat item of the IM privacy settings,
 * and exposes that as a MutableValue. isGroupChatEnabled returns true, false, or null when the
 * answer is not known yet. register asks for the restriction to be reported when the answer is
 * unknown, with refreshState as the callback, and adds the settings listener; onLoadStart removes
 * that listener again.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.debug.IMSaasHostOfflineDebugService

class ImPrivacyManager : PrivacyRestrictionChecker {

    companion object {
        fun isGroupChatEnabled(): Boolean? {
            val settings = ServiceLocator.getIMService(false).imPrivacySettings
            val groupChatItem = settings.findRestrictionItem(0, "group_chat")
            // Debug builds can force group chat on through the offline debug service
            if (DebugEnvironment.ensureInitialized().isDebugBuild() || DebugEnvironment
                    .ensureInitialized().isDebugTool()
            ) {
                if (IMSaasHostOfflineDebugService.getOfflineDebugService()?.isOfflineDebugEnabled == true) {
                    return true;
                }
            }
            // showType: 0 and 1 mean allowed, 2 means not allowed, anything else is not known yet
            val showType = groupChatItem?.showType
            when (showType) {
                0, 1 -> return true
                2 -> return false
                else -> return null
            }
        }
    }

    val listener = ImPrivacyListener(this)
    val enabledState: MutableValue<Boolean> = mutableValueOf(false)

    override fun onLoadStart() {
        PrivacyServiceLocator.settingsRepository.listeners.remove(listener)
    }

    override fun register() {
        val enabled = isGroupChatEnabled()
        if (enabled == null) {
            PrivacySettingsManager.reportRestriction("sdk_login") { refreshState() }
        }
        PrivacyServiceLocator.settingsRepository.listeners.add(listener)
    }

    override fun getStateFlow(): MutableValue<Boolean> {
        return enabledState
    }

    /**
     * A null result is stored and returned as false. Example: new null with old false leaves the
     * value as false, and new true with old false sets it to true.
     */
    override fun refreshState(): Boolean {
        val new = isGroupChatEnabled()
        val old= enabledState.value
        if (new != old) {
            enabledState.value = new == true
        }
        return new == true
    }

}
