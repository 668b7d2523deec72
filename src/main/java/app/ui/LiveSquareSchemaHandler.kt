/*
 * Handles live_square deep links. createIntent builds an EnterRoomConfig from the URI and asks the
 * live outer service to open the live square behind a login check. It then reports a schema-enter
 * event and returns an Intent for the main activity, unless ad deep links are blocked.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService

class LiveSquareSchemaHandler : DeeplinkCommand() {
    override fun matchesScheme(scheme: String?, host: String?): Boolean {
        // Only the scheme is checked; host is ignored.
        return "live_square" == scheme
    }

    override fun createIntent(
        activity: Activity?,
        uri: Uri?,
        host: String?,
        path: String?,
        enterFrom: String?,
        push: Boolean
    ): Intent? {
        val enterRoomConfig = EnterRoomConfig()
        enterRoomConfig.mRoomsData.fromNewStyle = true
        enterRoomConfig.mLogData.openFromSchema = "LiveSquareCommand"
        EnterRoomUtils.parseEnterParams(uri, enterRoomConfig)
        val service = ServiceManager.get().getService(
            ILiveOuterService::class.java
        )
        service.jumpLiveSquareWithLogin(
            activity, enterRoomConfig.mRoomsData.enterFromMerge,
            enterRoomConfig.mRoomsData.enterMethod, SchemeEnterRoomAction(uri, activity, enterRoomConfig)
        )
        // enterance is "push-push" for links opened from a push and "no-push" otherwise.
        val eventMap = mapOfPairs(*arrayOf(
            Pair("process_status", "start_toplive"),
            Pair("enterance", if (push) "push-push" else "no-push")
        ))
        val logEnabled = LiveLogConfig.enabled
        val eventParams = LiveEventParams()
        eventParams.putAll(eventMap)
        EventReporter8.onEvent(
            "livesdk_schema_enter_room",
            eventParams.params
        )
        // The jump and the event above have already run when this check returns null, so blocking
        // only suppresses the returned Intent.
        if (AdDeepLinkState.getInstance().isBlocked()) {
            return null
        }
        return Intent(activity, MainActivityHolder.resolveMainActivityClass())
    }

    override fun getSchemeName(push: Boolean, uri: Uri?): String {
        // Returns "live" whatever push and uri are.
        return "live"
    }
}
