/*
 * Accepts callbacks typed as Function1. onNext sends type 0 results to onSuccess and all other
 * results to onFailure. A stream error calls onFailure with code 100000 and then reports a code to
 * BubbleHelper.
 */
package app.ui

import X._03s5
import X._0NvC
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

class ReportResultObserverV2(private val taskId: String,private val onSuccess: Function1<ReportResult?, Unit>?, private val onFailure: Function1<ReportResult?, Unit>?) :
    _0NvC<ReportResult> {
    override fun onSubscribe(disposable: _03s5) {
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        // 执行失败回调
        onFailure?.invoke(ReportResult(100000, "Report final failed", null))
        // Keeps 100000 when the message is null or parseInt throws. For example, an error built
        // from errNo 10040 reports 10040.
        var code = 100000
        try {
            val message = e.message
            if (message != null) {
                code = CastIntegerProtector.parseInt(message)
            }
        } catch (ignored: Throwable) {}
        // 上报
        BubbleHelper.report(code, taskId)
    }

    override fun onNext(h: ReportResult) {
        if (h.type == 0) {
            // 执行成功回调
            onSuccess?.invoke(h)
        } else {
            // 执行失败回调
            onFailure?.invoke(h)
        }
    }
}
