/*
 * Picks which aweme id an entry should use, and detects and reports entries made by tapping an
 * icon.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

/**
 * 处理进入参数的工具类
 */
internal object EnterParamsHelper {
    var lastAwemeId: String = ""

    /**
     * 解析要使用的 awemeId
     */
    fun resolveAwemeId(enterParams: TakoEnterParams): String {
        // An explicit id wins. Entries whose enterFrom equals the sug service biz id reuse
        // lastAwemeId, and all others get an empty string.
        return if (StringChecks.isNotEmpty(enterParams.enterAwemeId)) {
            enterParams.enterAwemeId
        } else if (enterParams.enterFrom == SugServiceDelegate.service.getBizId()) {
            lastAwemeId
        } else {
            ""
        }
    }

    /**
     * 检查是否是点击图标入口
     */
    fun isClickIconEntry(enterParams: TakoEnterParams?): Boolean {
        return if (!ExperimentFlagGate.isEnabled()) {
            false
        } else if (enterParams?.enterMethod == "click_icon") {
            // This is reported only when the gate is on and the method is exactly "click_icon",
            // with true as the flag.
            EventReporter10.reportEnterChatFailure(
                enterParams?.enterFrom,
                enterParams?.enterMethod,
                true
            )

            true
        } else {
            false
        }
    }
}
