/*
 * Serves two unrelated callbacks in which sessionId and tag mean different things per
 * dispatchMode. Mode 0 logs a throwable, using sessionId as the log tag and prefixing the message
 * with tag. Only when the host context reports a local test does it also post a task built from
 * the throwable and tag to the main thread. Mode 1 ignores the value, treats sessionId as a flag
 * string, and posts a start_co_host LinkStartEvent carrying tag.
 */
package Y

import X.AppThreadUtils
import X.Consumer2
import X.EventBus10
import X.LinkStartEvent
import X.Logger26
import X.ServiceLocator26
import X.StringBuilderUtils
import X.TraceLogger
import com.bytedance.android.livesdkapi.host.IHostAppContext
import kotlin.jvm.internal.AwS148S1100000_6

// Consumer for an error log with a local-test toast, or for the co-host reservation reminder, chosen by dispatchMode.
open class ReminderConsumer(
    @JvmField var sessionId: String,
    @JvmField var tag: String,
    @JvmField val dispatchMode: Int
) : Consumer2 {
    /**
     * value is read only in mode 0; mode 1 and unknown modes ignore it.
     */
    final override fun accept(value: Any?) {
        when (dispatchMode) {
            0 -> {
                TraceLogger.begin("TemplateManagerKt@f214.toastDetailIfLocalTest\$1")
                val th = value as Throwable?
                Logger26.log(sessionId,
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(tag).append(" doOnError throwable=").append(th)))
                // The host context service is looked up again on each error, and the main-thread
                // task runs only in a local test.
                if (ServiceLocator26.getService(IHostAppContext::class.java).isLocalTest) {
                    AppThreadUtils.runOnMainThread(AwS148S1100000_6(th, tag, 0))
                }
                TraceLogger.end("TemplateManagerKt@f214.toastDetailIfLocalTest\$1")
            }
            1 -> {
                TraceLogger.begin("CohostRemindReservationUtil@5708.remindReservationCheckpoint\$1")
                // This is an exact, case-sensitive match: only the string "true" proceeds, so
                // "True" or "1" post nothing.
                if (sessionId == "true") {
                    Logger26.logInfo("CohostRemindReservationUtil",
                        "remindReservationCheckpoint openCohostDialog")
                    val event = LinkStartEvent("start_co_host", null).apply {
                        // Inside apply, this.sessionId is the event's field, set from the
                        // consumer's tag rather than from its own sessionId.
                        this.sessionId = tag
                    }
                    EventBus10.getInstance().post(event)
                }
                TraceLogger.end("CohostRemindReservationUtil@5708.remindReservationCheckpoint\$1")
            }
            else -> {}
        }
    }
}
