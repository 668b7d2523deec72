/*
 * Polls a report screen's text box every 150 ms to keep its character counter and submit button in
 * step with the typed text. One constructor takes the feedback activity and the other takes the
 * order activity, and both seed lastText from the box's current text. The mode passed in must
 * match that activity, since mode 0 casts it to MinisReportOrderActivity and mode 1 to
 * MinisReportFeedbackActivity. Each run compares the text with lastText and updates the counter,
 * its colour and the button only when the text has changed. It then reposts itself on the stored
 * handler.
 */
package Y

import android.os.Handler
import app.ui.AreaBoxLayout
import app.ui.ExceptionFilter
import app.ui.TraceLogger
import app.ui.ViewUtils5
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.minis.page.MinisReportFeedbackActivity
import com.ss.android.ugc.aweme.minis.page.MinisReportOrderActivity
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.a0

//// 举报反馈和举报订单输入变化
class ARunnableS4S1400000_18: Runnable {
    val mode: Int
    /**
     * Holds the text seen on the last check; seeding it in the constructor means the first run
     * does nothing unless the text changed after construction.
     */
    var lastText: String
    var inputBox: Any? = null
    var countView: Any? = null
    var activity: Any? = null
    var handler: Any? = null

    constructor(st: AreaBoxLayout, view: TuxTextView?, activity: MinisReportFeedbackActivity, handler: BPEAHandler, mode: Int) {
        this.mode = mode
        inputBox = st
        countView = view
        this.activity = activity
        this.handler = handler
        val message = st.getMessage()
        if (message == null) {
            lastText = ""
        } else {
            lastText = message.toString()
        }
    }

    constructor(st: AreaBoxLayout, view: TuxTextView?, activity: MinisReportOrderActivity, handler: BPEAHandler, mode: Int) {
        this.mode = mode
        inputBox = st
        countView = view
        this.activity = activity
        this.handler = handler
        val message = st.getMessage()
        if (message == null) {
            lastText = ""
        } else {
            lastText = message.toString()
        }
    }

    companion object {
        @JvmStatic
        fun runUpdateOrderText(task: ARunnableS4S1400000_18) {
            TraceLogger.begin("MinisReportOrderActivity@a3c7.setInputAndSubmitField\$1\$updateTextRunnable\$1")
            try {
                task.updateOrderText()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("MinisReportOrderActivity@a3c7.setInputAndSubmitField\$1\$updateTextRunnable\$1")
        }

        @JvmStatic
        fun runUpdateFeedbackText(task: ARunnableS4S1400000_18) {
            TraceLogger.begin("MinisReportFeedbackActivity@1249.setInputAndSubmitField\$1\$updateTextRunnable\$1")
            try {
                task.updateFeedbackText()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("MinisReportFeedbackActivity@1249.setInputAndSubmitField\$1\$updateTextRunnable\$1")
        }
    }

    override fun run() {
        when (mode) {
            0 -> {
                runUpdateOrderText(this)
                return
            }
            1 -> {
                runUpdateFeedbackText(this)
                return
            }
        }
    }

    override fun toString(): String {
        return "" + mode + "_" + super.toString()
    }



    fun updateOrderText() {
        val st = inputBox as AreaBoxLayout
        val message: CharSequence = st.getMessage() ?: ""
        // Unchanged polls skip every view update; for example, lastText "hi" and message "hi!" set
        // the counter to "3".
        if (message.toString() != lastText) {
            (countView as TuxTextView?)?.setText("" + message.toString().length)
            lastText = message.toString()
            // The colour check reads the activity's inputView again instead of reusing message, so
            // it reflects that view even if it is not inputBox.
            val st2 = (activity as MinisReportOrderActivity).inputView
            val message2 = st2?.getMessage()
            val sequence: CharSequence? = message2
            // 与原逻辑一致：为 null 时按字符串 "null" 计算长度
            if (sequence.toString().length <= (activity as MinisReportOrderActivity).maxLength) {
                (countView as TuxTextView?)?.setTextColorRes(R.attr.a0u)
            } else {
                (countView as TuxTextView?)?.setTextColorRes(R.attr.a0v)
            }
            val en = (activity as MinisReportOrderActivity).submitButton
            if (en != null) {
                // Submit needs a non-empty result from a0.LJJZZI on the message and at most
                // maxLength characters; with maxLength 200, a 201-character message disables it.
                val boolean = a0.LJJZZI(message).toString().length > 0
                val max = message.length <= (activity as MinisReportOrderActivity).maxLength
                en.setEnabled(boolean && max)
            }
        }
        // The method reposts itself on every run, whether or not the text changed, so polling goes
        // on as long as the handler keeps running it; an exception thrown earlier in this method
        // skips the repost.
        ViewUtils5.postDelayed(150L, handler as Handler, this)
    }

    fun updateFeedbackText() {
        val st = inputBox as AreaBoxLayout
        val message: CharSequence = st.getMessage() ?: ""
        if (message.toString() != lastText) {
            (countView as TuxTextView?)?.setText("" + message.toString().length)
            lastText = message.toString()
            val st2 = (activity as MinisReportFeedbackActivity).inputView
            val message2 = st2?.getMessage()
            val sequence: CharSequence? = message2
            if (sequence.toString().length <= (activity as MinisReportFeedbackActivity).maxLength) {
                (countView as TuxTextView?)?.setTextColorRes(R.attr.a0u)
            } else {
                (countView as TuxTextView?)?.setTextColorRes(R.attr.a0v)
            }
            val en2 = (activity as MinisReportFeedbackActivity).submitButton
            if (en2 != null) {
                // Unlike the order screen, feedback submit requires a chosen reason
                // (selectedReason not 0) and does not require non-empty text.
                val d = (activity as MinisReportFeedbackActivity).selectedReason != 0
                var max: Boolean
                val st3 = (activity as MinisReportFeedbackActivity).inputView
                val message3 = st3?.getMessage()
                val of: CharSequence? = message3
                // As in the colour check, a null inputView or message is measured as the
                // four-character string "null".
                if (of.toString().length <= (activity as MinisReportFeedbackActivity).maxLength) {
                    max = true
                } else {
                    max = false
                }
                en2.setEnabled(d && max)
            }
        }
        ViewUtils5.postDelayed(150L, handler as Handler, this)
    }

}
