/*
 * Handles messages that arrive by numeric id and turns the outcome of an invoke request into a
 * callback on the wrapped LinkMicCallback3. The success id decodes a LinkMicReqSuccessResult and
 * calls onInvoke with the invoke id and a LinkMicRespModel built from its content. The failure id
 * decodes a LinkMicReqFailedResult and calls onInvokeError with the invoke id, a mapped error and
 * the optional content bytes. In both branches the payload's native memory is freed right after
 * decoding, and any exception is logged and answered with EmptyResults.get(). Other ids return a
 * result holding null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageDispatcher6 implements LinkMicCallback3, FrameCallback7 {
    /**
     * Receives both success and failure outcomes, from dispatch or from direct calls.
     */
    public final LinkMicCallback3 delegate;

    @Override
    public void onInvoke(LinkMicReqSuccessModel success) {
        this.delegate.onInvoke(success);
    }

    @Override
    public void onInvokeError(LinkMicReqFailedModel failed) {
        this.delegate.onInvokeError(failed);
    }

    public MessageDispatcher6(LinkMicCallback3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public LinkMicTaskResult dispatch(long msgId, ByteBuffer payload) {
        // One flag serves both branches. It turns true once a payload is decoded and freed, so the
        // catch blocks free the buffer only when decoding itself failed.
        boolean invokeError = false;
        // Invoke succeeded
        if (msgId == -1467770842466705676L) {
            InputStream targetStream;
            try {
                // A null payload becomes an empty stream, so decoding reads zero bytes and there
                // is nothing to free.
                if (payload == null) {
                    targetStream = new ByteArrayInputStream(new byte[0]);
                } else {
                    targetStream = new ByteBufferInputStream2(payload);
                }
                LinkMicReqSuccessResult message = LinkMicReqSuccessResult.ADAPTER.decode(targetStream);
                if (payload != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(payload);
                }
                invokeError = true;
                // The nested res message and its content are read without null checks, so a
                // missing one ends in the catch block after the buffer is already freed.
                LinkMicReqSuccessModel2 invokeSuccessResult = message.res;
                // rsp_data and biz_data are converted from protobuf byte strings to byte arrays,
                // while custom_data is passed through unchanged.
                onInvoke(new LinkMicReqSuccessModel(invokeSuccessResult.invoke_id, new LinkMicRespModel(invokeSuccessResult.content.rsp_data.toByteArray(), invokeSuccessResult.content.biz_data.toByteArray(), invokeSuccessResult.content.custom_data)));
            } catch (Exception e) {
                if (!invokeError && payload != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(payload);
                }
                ViewUtils5.logException(e);
                return EmptyResults.get();
            }
        } else {
            // Invoke failed
            if (msgId == -6296105044505079183L) {
                InputStream targetStream2;
                try {
                    if (payload == null) {
                        targetStream2 = new ByteArrayInputStream(new byte[0]);
                    } else {
                        targetStream2 = new ByteBufferInputStream2(payload);
                    }
                    LinkMicReqFailedResult message2 = LinkMicReqFailedResult.ADAPTER.decode(targetStream2);
                    if (payload != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(payload);
                    }
                    invokeError = true;
                    LinkMicReqFailedModel2 linkMicReqFailedModel2 = message2.res;
                    // The error is converted with LinkerMapper.toErrorResult. Content is optional:
                    // it is converted to a byte array when present, and null is passed when
                    // absent.
                    onInvokeError(new LinkMicReqFailedModel(linkMicReqFailedModel2.invoke_id, LinkerMapper.toErrorResult(linkMicReqFailedModel2.error), linkMicReqFailedModel2.content != null ? linkMicReqFailedModel2.content.toByteArray() : null));
                } catch (Exception e2) {
                    if (!invokeError && payload != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(payload);
                    }
                    ViewUtils5.logException(e2);
                    return EmptyResults.get();
                }
            }
        }
        // Ignored ids and successfully delivered outcomes both return a result holding null.
        return new LinkMicTaskResult(null);
    }
}
