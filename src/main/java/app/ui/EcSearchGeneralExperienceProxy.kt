/*
 * Forwards the IGeneralExperienceService calls to an implementation loaded through pluggableSpi,
 * with no-op or empty defaults when none is loaded, and turns crash callbacks into MonitorEvents.
 * reportCrash goes on only when a cached settings flag is 1 and the custom JSON has filters with a
 * non-empty search_session_id. It then maps the crash type to a code and passes the event to the
 * delegate.
 */
package app.ui

import com.bytedance.crash.CrashType
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.general.IGeneralExperienceService

import kotlin.text.a0

import org.json.JSONObject

/**
 * 将调用转发给通过 [pluggableSpi] 加载的 IGeneralExperienceService 实现；未加载到实现时不做处理。
 */
object EcSearchGeneralExperienceProxy : IGeneralExperienceService {

    private val delegate: IGeneralExperienceService? =
        pluggableSpi(IGeneralExperienceService::class.java)

    fun reportCrash(type: CrashType, custom: JSONObject?) {
        // The settings lookup runs only while the cached flag is negative; once a non-negative
        // value is stored, later crashes reuse it.
        if (CrashFlagHolder.flag < 0) CrashFlagHolder.flag =
            SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "search_bsr_crash", true)
        if (CrashFlagHolder.flag != 1) return
        if (custom == null) return
        val filters = custom.optJSONObject("filters") ?: return
        val sessionId = filters.optString("search_session_id")
        if (sessionId.isNullOrEmpty()) return

        // 崩溃类型映射为上报错误码
        val errorType = when (type) {
            CrashType.ANR -> 504
            CrashType.NATIVE -> 503
            CrashType.OOM -> 501
            CrashType.JAVA -> 502
            else -> 0
        }

        // 崩溃数据中出现 OutOfMemoryError 时按 OOM 上报
        val rawData = custom.optString("data")
        val isOom = a0.LJJIIJZLJL(rawData, "java.lang.OutOfMemoryError", false)

        // An OOM found in the data overrides the type mapping, so a JAVA crash (502) is reported
        // as 501; an unmapped type without OOM stays 0 and nothing is reported.
        val finalErrorType = if (isOom) 501 else errorType
        if (finalErrorType == 0) return

        val msg = a0.LJJLIL(rawData, "\n", rawData)
        val event = MonitorEvent(finalErrorType, msg)
        event.sessionInfo = SearchSessionInfo(
            sessionId,
            filters.optString("search_id"),
            "",
            0,
            0
        )
        // A missing crash_time reads as 0, so the event keeps its own crash time unless a positive
        // value was given.
        val crashTime = custom.optLong("crash_time")
        if (crashTime > 0L) {
            event.crashTime = crashTime
        }
        delegate?.reportEvent(event)
    }

    override fun clearSession() {
        delegate?.clearSession()
    }

    override fun getSessionInfo(): SearchSessionInfo {
        // Without a delegate, callers get an empty session info with blank strings and zero
        // numeric fields instead of null.
        return delegate?.getSessionInfo() ?: SearchSessionInfo("", "", "", 0, 0)
    }

    override fun isEnabledFor(errorType: Int): Boolean {
        return delegate?.isEnabledFor(errorType) ?: false
    }

    override fun reportEvent(event: MonitorEvent) {
        delegate?.reportEvent(event)
    }

    override fun setEnterFrom(from: String) {
        delegate?.setEnterFrom(from)
    }

    override fun setSessionId(id: String) {
        delegate?.setSessionId(id)
    }

    override fun updateSessionId(id: String) {
        delegate?.updateSessionId(id)
    }
}
