/*
 * Handles messages that arrive by numeric id and turns the tracker-event message into a
 * reportTrackerEvent call on the wrapped RustEventSink. dispatch wraps the payload in an input
 * stream and decodes an EventWithParams with its Wire adapter. It then frees the payload's native
 * memory and forwards the level, the event name and the parameter map to the delegate. Any
 * exception is logged and answered with EmptyResults.get() instead of the usual LinkMicTaskResult
 * holding null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class EventDispatcher18 implements RustEventSink, FrameCallback7 {
    /**
     * Gets every tracker event, both the ones decoded in dispatch and those passed straight to
     * reportTrackerEvent.
     */
    public final RustEventSink delegate;

    @Override
    public void reportTrackerEvent(long level, String key, Map<String, String> eventWithParams) {
        this.delegate.reportTrackerEvent(level, key, eventWithParams);
    }

    public EventDispatcher18(RustEventSinkImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public LinkMicTaskResult dispatch(long msgId, ByteBuffer payload) {
        boolean decodeSuccess = false;
        // Only the tracker event message is handled; other ids are ignored
        if (msgId == -7506104543504682391L) {
            InputStream targetStream;
            try {
                if (payload == null) {
                    // A null payload becomes an empty stream, so the adapter reads zero bytes and
                    // there is no native buffer to free.
                    targetStream = new ByteArrayInputStream(new byte[0]);
                } else {
                    targetStream = new ByteBufferInputStream2(payload);
                }
                EventWithParams message = EventWithParams.ADAPTER.decode(targetStream);
                if (payload != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(payload);
                }
                // The buffer is freed before the flag is set, so the catch block frees it only
                // when decoding failed. If reportTrackerEvent throws instead, the buffer is not
                // freed a second time.
                decodeSuccess = true;
                reportTrackerEvent(message.level, message.event, message.param_map);
            } catch (Exception e) {
                if (!decodeSuccess && payload != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(payload);
                }
                ViewUtils5.logException(e);
                return EmptyResults.get();
            }
        }
        // Unknown ids and successfully reported events both return a result holding null.
        return new LinkMicTaskResult(null);
    }
}
