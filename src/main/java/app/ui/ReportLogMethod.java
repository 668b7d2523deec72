/*
 * Handles the reportALog bridge call. An empty message is rejected with error -3. Otherwise the
 * message, tag, level, and the code position's line, function and file go to ALogReporter, and the
 * call reports success with an empty result.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.agilelogger.ALog;

import java.util.Map;

public final class ReportLogMethod extends ReportLogMethodBase {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 bridgeContext) {
        ReportLogParams3 logParams = (ReportLogParams3) params;
        String content = logParams.getMessage();
        boolean isEmpty = content.length() == 0;
        if (isEmpty) {
            BridgeCallbacks.sendError(callback, -3, "PhoneNumber in the params is empty", (Map) null, 4);
        } else {
            // Tag and level come from the parameter model, which declares the defaults unknown and
            // info for them.
            String tag = logParams.getTag();
            String level = logParams.getLevel();
            CodePosition position = logParams.getCodePosition();
            Number lineNumber = position.getLine();
            // The Number is cut down to an int, so a line given as 12.7 becomes 12.
            int line = lineNumber.intValue();
            String method = position.getFunction();
            String fileName = position.getFile();

            try {
                ALogReporter.report(line, content, tag, level, fileName, method);
                // Success is sent only after the reporter returns normally.
                callback.onSuccess((XBaseResultModel) ModelFactory.create(ReportLogResult.class, (Map) null), "");
            } catch (IllegalArgumentException ex) {
                Throwable e = (Throwable) ex;
                ALog.w("XReportALogMethod", e);
                BridgeCallbacks.sendError(callback, -3, "Level is illegal!", (Map) null, 4);
            }
        }
    }
}
