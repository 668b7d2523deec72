/*
 * Turns a native message id plus protobuf payload into a LinkMicRequest: handle decodes it, frees
 * the native buffer, converts the request and calls send, which passes it to the wrapped sender
 * with a callback built from the decoded callback id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicResponseCallback;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Decorator that decodes the native request call for one message id and
 * sends it through the delegate. Other message ids get an empty result.
 */
public final class LinkMicResponseHandler implements RequestSender2, FrameCallback7 {

    /**
     * The sender that receives each converted request; this class adds no behaviour to send.
     */
    public final RequestSender2 delegate;

    public LinkMicResponseHandler(RequestSender2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void send(LinkMicRequest request, LinkMicResponseCallback callback) {
        delegate.send(request, callback);
    }

    @Override
    public final LinkMicTaskResult handle(long messageId, ByteBuffer payload) {
        if (messageId != -8963606637122683554L) {
            return EmptyResults.get();
        }
        // Set once the native buffer has been released, so it is never freed twice.
        int consumed = 0;
        try {
            // A null payload decodes from an empty stream and is never freed.
            InputStream is = payload == null
                    ? new ByteArrayInputStream(new byte[0])
                    : new NativeInputStream(payload);
            LinkMicRequestWithCallback request =
                    LinkMicRequestWithCallback.ADAPTER.decode(is);
            // Freed right after decode, before any later step can fail.
            if (payload != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(payload);
            }
            consumed = 1;
            LinkMicRequest linkMicRequest =
                    LinkMicModelConverter.toHttpRequest(request.request);
            send(linkMicRequest, new LinkMicResponseCallback(
                    new LinkMicCallbackHandle(request.callback)));
            return new LinkMicTaskResult(null);
        } catch (Exception e) {
            // Trace: if decode throws, consumed is 0 and the buffer is freed here; if conversion
            // throws, consumed is 1, the buffer is already freed, and the error is only reported.
            if (consumed == 0 && payload != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(payload);
            }
            ViewUtils5.reportException(e);
            return EmptyResults.get();
        }
    }
}
