/*
 * Routes each ReportResult to onSuccess when type is 0 and to onFailure otherwise. On a stream
 * error it first calls onFailure with code 100000. It then reports to BubbleHelper a code parsed
 * from the error message, keeping 100000 when the message is null or parsing throws.
 */
package app.ui

import X._03s5
import X._0NvC
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

class ReportResultObserver(private val taskId: String,private val onSuccess: ((ReportResult?) -> Unit)?, private val onFailure: ((ReportResult?) -> Unit)?) : _0NvC<ReportResult> {
    override fun onComplete() {
    }

    override fun onSubscribe(disposable: _03s5) {
    }

    override fun onError(e: Throwable) {
        onFailure?.invoke(ReportResult(100000, "Report final failed", null))
        var code = 100000
        try {
            val message = e.message
            if (message != null) {
                code = CastIntegerProtector.parseInt(message)
            }
        } catch (ignored: Throwable) {}
        // 上报
        BubbleHelper.report(code,taskId)
    }

    override fun onNext(h: ReportResult) {
        if (h.type == 0) {
            onSuccess?.invoke(h)
        } else {
            onFailure?.invoke(h);
        }
    }
}
