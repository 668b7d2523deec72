/*
 * Handles messages that arrive by numeric id and turns the log-entry message into a log call on
 * the wrapped SymphonyLogSink. dispatch wraps the payload in an input stream and decodes a
 * LiveLogEntry with its Wire adapter. It frees the payload's native memory, converts the protobuf
 * log level to LogLevel11, and forwards the tag, level, message and extra text. Any exception
 * along this path is logged and answered with EmptyResults.get() instead of the usual
 * LinkMicTaskResult holding null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LogEventDispatcher implements SymphonyLogSink, FrameCallback7 {
    /**
     * Receives every log line, both the ones decoded in dispatch and those passed straight to log.
     */
    public final SymphonyLogSink delegate;

    @Override
    public void log(String tag, LogLevel11 level, String message, String throwableString) {
        this.delegate.log(tag, level, message, throwableString);
    }

    public LogEventDispatcher(SymphonyLogSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public LinkMicTaskResult dispatch(long msgId, ByteBuffer byteBuffer) {
        boolean decodeSuccess = false;
        // Only the log entry message is handled; other ids are ignored
        if (msgId == 6751983175442037444L) {
            InputStream targetStream;
            try {
                if (byteBuffer == null) {
                    // A null payload becomes an empty stream, so decoding reads zero bytes and
                    // nothing needs freeing.
                    targetStream = new ByteArrayInputStream(new byte[0]);
                } else {
                    targetStream = new ByteBufferInputStream2(byteBuffer);
                }
                LiveLogEntry message = LiveLogEntry.ADAPTER.decode(targetStream);
                if (byteBuffer != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(byteBuffer);
                }
                // Set only after the buffer is freed, so the catch block frees the buffer only
                // when decoding failed. Later failures, such as an unmapped level, do not free it
                // again.
                decodeSuccess = true;
                LogLevel11 level;
                // Reverses LogLevel11.into, level for level. A level not listed here throws
                // NoWhenBranchException, which is caught below, logged, and turned into
                // EmptyResults.get() after the buffer has already been freed.
                switch (message.level) {
                    case VAR_LIVE_LOG_LEVEL_VERBOSE:
                        level = LogLevel11.Verbose;
                        break;
                    case VAR_LIVE_LOG_LEVEL_INFO:
                        level = LogLevel11.Info;
                        break;
                    case VAR_LIVE_LOG_LEVEL_DEBUG:
                        level = LogLevel11.Debug;
                        break;
                    case VAR_LIVE_LOG_LEVEL_WARN:
                        level = LogLevel11.Warn;
                        break;
                    case VAR_LIVE_LOG_LEVEL_ERROR:
                        level = LogLevel11.Error;
                        break;
                    default:
                        throw new NoWhenBranchException();
                }
                // The entry's extra field is passed as the throwableString argument of the sink.
                log(message.tag, level, message.message, message.extra);
            } catch (Exception e) {
                if (!decodeSuccess && byteBuffer != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(byteBuffer);
                }
                ViewUtils5.logException(e);
                return EmptyResults.get();
            }
        }
        // Unknown ids and successfully logged entries both return a result holding null.
        return new LinkMicTaskResult(null);
    }
}
