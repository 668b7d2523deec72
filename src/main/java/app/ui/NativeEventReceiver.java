/*
 * Receives frames from native code, decodes the event-report frame into a LinkMicStatEvent and
 * forwards it to the wrapped QosEventReporter. For that frame id, handleFrame frees the native
 * buffer once, whether decoding succeeds or throws. Any other id returns an empty
 * LinkMicTaskResult without reading or freeing the buffer.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;

import org.json.JSONException;

public final class NativeEventReceiver implements QosEventReporter, FrameCallback7 {
    public final QosEventReporter delegate;

    public NativeEventReceiver(QosEventReporter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final LinkMicTaskResult handleFrame(long id, java.nio.ByteBuffer frame) {
        // Only the event-report callback id carries a payload to decode.
        if (id == 7153124470911267489L) {
            // Records whether the buffer has been released, so the catch block does not free it a
            // second time.
            boolean freed = false;
            try {
                java.io.InputStream istream;
                if (frame == null) {
                    byte[] empty = new byte[0];
                    istream = new java.io.ByteArrayInputStream(empty);
                } else {
                    istream = new ByteBufferInputStream2(frame);
                }
                // Decoding reads straight from the native buffer, so the buffer can be freed only
                // after this call.
                LinkMicEventMessage decoded = LinkMicEventMessage.ADAPTER.decode(istream);
                if (frame != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(frame);
                }
                freed = true;
                LinkMicEvent event = decoded.event;
                String key = event.event_key;
                String params = event.params;
                LinkMicStatEvent event2 = new LinkMicStatEvent(key, params);
                this.reportEvent(event2);
                return new LinkMicTaskResult(null);
            } catch (Exception e) {
                // An exception thrown after the free, such as one from reading the event fields,
                // skips the free here.
                if (!freed && frame != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(frame);
                }
                ViewUtils5.logError(e);
                // Failure returns EmptyResults.empty() rather than the null-payload result that
                // success returns.
                return EmptyResults.empty();
            }
        }
        // Frames with other ids are acknowledged and their buffer is left as it is.
        return new LinkMicTaskResult(null);
    }

    @Override
    public final void reportEvent(LinkMicStatEvent event) throws JSONException {
        delegate.reportEvent(event);
    }
}
