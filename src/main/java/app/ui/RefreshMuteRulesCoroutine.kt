package app.ui

import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesFragmentSheet

/**
 * Suspend body that reloads the mute rules of the sheet.
 */
private class RefreshMuteRulesCoroutine(private val sheet: LiveMuteRulesFragmentSheet) {

    suspend operator fun invoke(): Unit {
        TraceLogger.begin("LiveMuteRulesFragmentSheet@5c14.refreshRules\$1")
        // Called with true, the same argument every mute-rule reload in these files uses.
        sheet.loadMuteRules(true)
        TraceLogger.end("LiveMuteRulesFragmentSheet@5c14.refreshRules\$1")
        Unit
    }
}
