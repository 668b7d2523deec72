/*
 * Routes link-mic log records to Logger26 and LinkMicALogger, tagging them with the request
 * context supplied at construction. logWithLevel writes one plain line with the extra text
 * appended. log picks a LinkMicALogger method by level and passes along the context, message and
 * monitor parameters. Verbose records are written twice: once directly through Logger26.v with a
 * rebuilt tag and serialized params, and once through logWithSource. Levels other than the five
 * named ones fall back to the info path in both methods.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public final class LinkMicLogSinkA implements EventSinkWrapper {
    public final LinkMicRequestContext context;

    /**
     * The status provider is kept as the request context that log passes to every *WithSource
     * call.
     */
    public LinkMicLogSinkA(LinkMicStatusProvider from) {
        this.context = from;
    }

    @Override
    public final void logWithLevel(LogLevel10 level, String tag, String msg, String extra) {
        // The extra text is appended unconditionally, so an empty extra still leaves a trailing ",
        // extra=" and a null extra becomes the text null.
        switch (level) {
            case Verbose:
                Logger26.v(tag, msg + ", extra=" + extra);
                return;
            case Info:
                Logger26.i(tag, msg + ", extra=" + extra);
                return;
            case Debug:
                Logger26.d(tag, msg + ", extra=" + extra);
                return;
            case Warn:
                Logger26.w(tag, msg + ", extra=" + extra);
                return;
            case Error:
                Logger26.e(tag, msg + ", extra=" + extra);
                return;
            // Any other level is logged at info rather than rejected.
            default:
                Logger26.i(tag, msg + ", extra=" + extra);
                return;
        }
    }

    @Override
    public final void log(LinkMicLogInfo logInfo) {
        String tag = logInfo.getTag();
        ArrayList arrayList = null;
        switch (logInfo.getLevel()) {
            case Verbose:
                {
                    LinkMicRequestContext linkMicRequestContext = this.context;
                    String message = logInfo.getMessage();
                    Map<String, String> params = logInfo.getMonitorParams();
                    // The tag and message are rebuilt from the monitor params only for the direct
                    // Logger26 call; logWithSource below still gets the raw tag and message.
                    String strBuildTag = LinkMicALogger.buildTag(tag, params);
                    StringBuilder sb = new StringBuilder().append(LinkMicALogger.formatMessage(message, params)).append(", params:");
                    // With null params, arrayList stays null, so the line ends in ", params:null".
                    if (params != null) {
                        arrayList = new ArrayList<>(params.size());
                        // One JSON copy of the whole map is added per entry.
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            arrayList.add(new JSONObject(params));
                        }
                    }
                    Logger26.v(strBuildTag, sb.append(arrayList).append("").toString());
                    // Verbose has no dedicated *WithSource call here, so the generic logWithSource
                    // is used with the level given as "v".
                    LinkMicALogger.logWithSource(linkMicRequestContext, "v", tag, message, null, params);
                    return;
                }
            case Info:
                // Non-verbose levels skip the direct Logger26 write and rely on the LinkMicALogger
                // variant alone.
                LinkMicALogger.iWithSource(this.context, tag, logInfo.getMessage(), null, logInfo.getMonitorParams());
                return;
            case Debug:
                LinkMicALogger.dWithSource(this.context, tag, logInfo.getMessage(), null, logInfo.getMonitorParams());
                return;
            case Warn:
                LinkMicALogger.wWithSource(this.context, tag, logInfo.getMessage(), null, logInfo.getMonitorParams());
                return;
            case Error:
                LinkMicALogger.eWithSource(this.context, tag, logInfo.getMessage(), null, logInfo.getMonitorParams());
                return;
            default:
                LinkMicALogger.iWithSource(this.context, tag, logInfo.getMessage(), null, logInfo.getMonitorParams());
                return;
        }
    }
}
