/*
 * Bundles the getters, callbacks and service handles supplied from outside into one immutable data
 * class. Most values are lambdas, so each read calls out again and sees the current value rather
 * than a snapshot taken at construction.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.bytedance.pumbaa.common.interfaces.IAppLog
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import com.bytedance.pumbaa.common.interfaces.IExceptionMonitor
import com.bytedance.pumbaa.common.interfaces.ILogger
import com.bytedance.pumbaa.common.interfaces.IStore

/**
 * The six identity and region getters and sceneStatusGetter have no defaults.
 * currentTimeMillisGetter defaults to wall-clock time, and usedTime defaults to uptime since
 * AsyncInitTime.beginTime; for example, an uptime of 5000 with a beginTime of 1200 gives 3800.
 * domainListVersion defaults to "0", enableTaskOptimization to false, and every other field to
 * null, which readers must treat as absent. Because this is a data class, equals and hashCode
 * compare the lambda references, not their results.
 */
data class CommonProxy(
    val nxetinfoGetter: () -> String,
    val deviceIdGetter: () -> String,
    val userIdGetter: () -> String,
    val userRegionGetter: () -> String,
    val currentRegionGetter: () -> String,
    val regionSourceGetter: () -> String,
    val currentTimeMillisGetter: () -> Long = System::currentTimeMillis,
    val usedTime: () -> Long = { SystemClock.uptimeMillis() - AsyncInitTime.beginTime },
    val sceneStatusGetter: Map<String, () -> Boolean>,

    val installIdGetter: (() -> String)? = null,
    val isLowPowerGetter: (() -> Boolean)? = null,

    val sandboxStateGetter: (() -> String)? = null,

    val domainListVersion: String = "0",
    val onePartyDomainList: (() -> Set<String>)? = null,
    val thirdPartyDomainList: (() -> Set<String>)? = null,

    val doBeforeRegisterTTNetInterceptor: ((interceptor: Any) -> Unit)? = null,
    val doAfterRegisterTTNetInterceptor: ((interceptor: Any) -> Unit)? = null,

    val getSparkEvent: ((String) -> MutableMap<String, String>)? = null,
    val notifySpark: ((String, MutableMap<String, String>) -> Unit)? = null,

    val btmTraceGetter: (() -> List<String>)? = null,

    val currentActivityGetter: (() -> Activity?)? = null,

    val logger: ILogger? = null,
    val appLog: IAppLog? = null,
    val eventMonitor: IEventMonitor? = null,
    val store: IStore? = null,
    val exceptionMonitor: IExceptionMonitor? = null,
    val ruleEngine: Any?=null,
    val policyDecision: Any? = null,
    val domainsNameListFile: String? = null,
    val domainsNameListVersionFile: String? = null,
    val enableTaskOptimization: Boolean = false,
    val isFirstFrameShowGetter: (() -> Boolean)? = null,
    val appUptimeGetter: (() -> Long)? = null,
)
