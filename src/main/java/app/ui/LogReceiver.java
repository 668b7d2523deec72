/*
 * Handles messages that arrive by numeric id and routes two of them to the wrapped
 * EventSinkWrapper. One id carries a LinkMicLogInfoWrapper that becomes a reportLogInfo call, and
 * another carries a LinkMicLogEntry that becomes a log call. Both branches follow the same steps:
 * stream the payload, or an empty stream when it is null, decode with the message's Wire adapter,
 * free the native buffer, then convert the level through LinkerMapper.toLogLevel and forward. Any
 * exception is logged and answered with EmptyResults.get(). Every other id is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LogReceiver implements EventSinkWrapper, FrameCallback7 {
    /**
     * Receives both structured log-info reports and plain log lines, from dispatch or from direct
     * calls.
     */
    public final EventSinkWrapper delegate;

    @Override
    public void log(LogLevel10 level, String tag, String extra, String func) {
        this.delegate.log(level, tag, extra, func);
    }

    @Override
    public void reportLogInfo(LinkMicLogInfo infoWrapper) {
        this.delegate.reportLogInfo(infoWrapper);
    }

    public LogReceiver(EventSinkWrapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public LinkMicTaskResult dispatch(long msgId, ByteBuffer payload) {
        LinkMicLogInfoWrapper message;
        LinkMicLogEntry message2;
        boolean decodeSuccess = false;
        // Log info report
        if (msgId == -7326800201260856930L) {
            InputStream targetStream;
            try {
                if (payload == null) {
                    targetStream = new ByteArrayInputStream(new byte[0]);
                } else {
                    targetStream = new ByteBufferInputStream2(payload);
                }
                message = LinkMicLogInfoWrapper.ADAPTER.decode(targetStream);
                if (payload != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(payload);
                }
                // Set only after the buffer is freed, so the catch block frees it only when
                // decoding failed and never twice.
                decodeSuccess = true;
                // Reads every field from the nested log_info message. If log_info is null, the
                // NullPointerException is caught below, logged, and returns EmptyResults.get()
                // without a second free.
                reportLogInfo(new LinkMicLogInfo(message.log_info.tag, LinkerMapper.toLogLevel(message.log_info.level), message.log_info.message, message.log_info.monitor_params));
            } catch (Exception e) {
                if (!decodeSuccess && payload != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(payload);
                }
                ViewUtils5.logException(e);
                return EmptyResults.get();
            }
        } else {
            // The plain-log branch has its own flag with the same role, so the two branches share
            // no state.
            boolean decodeSuccess2 = false;
            // Plain log line
            if (msgId == 5569185072315724432L) {
                InputStream targetStream2;
                try {
                    if (payload == null) {
                        targetStream2 = new ByteArrayInputStream(new byte[0]);
                    } else {
                        targetStream2 = new ByteBufferInputStream2(payload);
                    }
                    message2 = LinkMicLogEntry.ADAPTER.decode(targetStream2);
                    if (payload != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(payload);
                    }
                    // From here on the buffer is already freed, so a failure in the level mapping
                    // or in log only logs the exception.
                    decodeSuccess2 = true;
                    // The argument order differs from the decoded fields: level comes first, then
                    // tag, message and extra.
                    log(LinkerMapper.toLogLevel(message2.level), message2.tag, message2.message, message2.extra);
                } catch (Exception e2) {
                    if (!decodeSuccess2 && payload != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(payload);
                    }
                    ViewUtils5.logException(e2);
                    return EmptyResults.get();
                }
            }
        }
        // Ignored ids and successfully forwarded messages both return a result holding null.
        return new LinkMicTaskResult(null);
    }
}
