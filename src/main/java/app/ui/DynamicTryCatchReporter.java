/*
 * Reports exceptions caught by a dynamic try/catch mechanism through a single shared instance.
 * Each exception is wrapped and reported under a tag built from the handling mode.
 */
package app.ui;

import com.bytedance.common.jato.exception.ExceptionManager;

public final class DynamicTryCatchReporter implements ExceptionManager.ExceptionOccurredCallback {
    public static final DynamicTryCatchReporter INSTANCE = new DynamicTryCatchReporter();

    @Override
    public final void onExceptionHandled(Throwable th, int i) {
        // The wrapper is created outside the try block, so only building the tag and sending the
        // report are guarded.
        TryCatchMessageException tryCatchMessageException = new TryCatchMessageException("Dynamic_Try_Catch_Msg", th);
        try {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("Dynamic_Try_Catch_Report_");
            String str2 = "UNKNOWN";
            // Mode 0, 1 and 2 map to names and any other value maps to UNKNOWN. For example, i = 1
            // produces the tag Dynamic_Try_Catch_Report_SKIP_METHOD.
            if (i == 0) {
                str2 = "SKIP_LINE";
            } else if (i == 1) {
                str2 = "SKIP_METHOD";
            } else if (i == 2) {
                str2 = "JUMP_TO_PC";
            }
            newBuilder.append(str2);
            ExceptionReporter6.report(tryCatchMessageException, StringBuilderUtils.build(newBuilder));
        } catch (Throwable unused) {
        }
    }
}
