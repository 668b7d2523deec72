/*
 * Runs one of two account-flow handlers, chosen by the switchId fixed at construction, each
 * wrapped in a TraceLogger begin/end pair. Branch 0 reports a login event from a fragment's
 * arguments and an AccountFlowHost's mob params. Branch 1 removes a one-click login method and may
 * run a callback. Each public constructor fills host and callback with different types, so it must
 * be paired with its matching switchId.
 */
package Y

import X.AccountFlowHost
import X.Consumer2
import X.LoginFlags
import X.LoginTracker
import X.TraceLogger

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.account.oneclicklogin.OneClickLoginService

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS38S2000000_27

/**
 * host and callback are typed Any? so both branches can share the same fields, and the casts in
 * accept are only valid for the matching switchId.
 */
open class AccountConsumer private constructor(
    var host: Any?,
    var callback: Any?,
    var sourceId: String?,
    var extra: String?,
    var extraInfo: String?,
    val switchId: Int
) : Consumer2 {

    final override fun accept(o: Any?) {
        // A switchId other than 0 or 1 does nothing and logs no trace.
        when (switchId) {
            0 -> {
                // emailCheckCode$2
                TraceLogger.begin("NetworkHelper@8b8f.emailCheckCode\$2")
                LoginTracker.reportEvent(
                    LoginTracker.INSTANCE,
                    (host as Fragment).arguments,
                    0,
                    sourceId,
                    (callback as AccountFlowHost).mobParams.getEnterFrom(),
                    extra,
                    (callback as AccountFlowHost).mobParams.getEnterMethod(),
                    null,
                    null,
                    extraInfo,
                    false,
                    704
                )
                TraceLogger.end("NetworkHelper@8b8f.emailCheckCode\$2")
            }
            1 -> {
                // disableTokenForOneClickLogin$3
                TraceLogger.begin("OneClickLoginService@601d.disableTokenForOneClickLogin\$3")
                (host as OneClickLoginService).removeLoginMethod(
                    sourceId,
                    AwS38S2000000_27(extra, extraInfo, 1),
                    false
                )
                // In branch 1, callback must be a Function0, or this cast throws
                // ClassCastException.
                if (!LoginFlags.isEnabled()) {
                    (callback as Function0<Any?>).invoke()
                }
                TraceLogger.end("OneClickLoginService@601d.disableTokenForOneClickLogin\$3")
            }
        }
    }

    constructor(fragment: Fragment?, host: AccountFlowHost?, sourceId: String?, extra: String?, extraInfo: String?, switchId: Int) :
        this(fragment as Any?, host as Any?, sourceId, extra, extraInfo, switchId)

    /**
     * This constructor always sets extraInfo to null, so it suits only branch 1.
     */
    constructor(service: OneClickLoginService?, sourceId: String?, callback: Function0<*>?, extra: String?, switchId: Int) :
        this(service, callback, sourceId, extra, null, switchId)
}
