/*
 * Receives a finished resource fetch and turns it into either a ready notification or an error
 * message for an optional template load listener. When the pre-decode flag is on, it reads the
 * response's local source and accepts a byte buffer, a byte array or a template bundle; otherwise
 * it reads raw bytes. Every accepted payload is first stored on the hybrid context, keyed by its
 * class, together with the response itself. Only then is the listener told, so the context already
 * holds them when the listener runs. Failures and missing data reach the listener's progress
 * method as text.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the result of a forest (ResourceResponse3) load operation.
 * Extracts bytes or local source data and notifies the
 * {@link TemplateLoadListener} with the appropriate result.
 */
public final class ForestLoadResultHandler extends LambdaBase implements Function1 {

    /**
     * May be null; every notification checks it first.
     */
    public final TemplateLoadListener loadCallback;
    public final HybridContext hybridContext;

    public ForestLoadResultHandler(TemplateLoadListener loadListener,
                                   HybridContext hybridContext) {
        super(1);
        this.loadCallback = loadListener;
        this.hybridContext = hybridContext;
    }

    @Override
    public final Object invoke(Object response) {
        ResourceResponse3 fetchRequest = (ResourceResponse3) response;

        if (fetchRequest.isSuccess()) {
            byte[] bytes;

            if (ByteArrayFlags.preDecodeEnabled) {
                LocalSource localSource = fetchRequest.getLocalSource();
                if (localSource != null) {
                    Object value = localSource.value;
                    if (value != null) {
                        HybridContext hc = this.hybridContext;
                        TemplateLoadListener listener = this.loadCallback;

                        // Only the byte array case hands the data to the listener directly; the
                        // buffer and bundle cases pass null bytes and leave the payload on the
                        // context.
                        if (value instanceof ByteBuffer) {
                            hc.putDependency(ByteBuffer.class, value);
                            hc.putDependency(ResourceResponse3.class, fetchRequest);
                            if (listener != null) {
                                listener.onBytesReady(null, null, fetchRequest);
                            }
                            return Unit.INSTANCE;
                        }

                        if (value instanceof byte[]) {
                            hc.putDependency(byte[].class, value);
                            hc.putDependency(ResourceResponse3.class, fetchRequest);
                            if (listener != null) {
                                listener.onBytesReady((byte[]) value, null, fetchRequest);
                            }
                            return Unit.INSTANCE;
                        }

                        if (value instanceof TemplateBundle) {
                            hc.putDependency(TemplateBundle.class, value);
                            hc.putDependency(ResourceResponse3.class, fetchRequest);
                            if (listener != null) {
                                listener.onBytesReady(null, null, fetchRequest);
                            }
                            return Unit.INSTANCE;
                        }

                        // Unrecognized localSource type: report the error message
                        if (listener != null) {
                            listener.onProgress(fetchRequest.error.getMessage());
                        }
                        return Unit.INSTANCE;
                    }
                }
                // A missing local source or a null value ends here without storing anything or
                // calling the listener.
                return Unit.INSTANCE;
            } else {
                // Without pre-decoding, only the raw byte form of the response is used.
                bytes = fetchRequest.getBytes();
                if (bytes != null) {
                    HybridContext hc = this.hybridContext;
                    hc.putDependency(byte[].class, bytes);
                    hc.putDependency(ResourceResponse3.class, fetchRequest);

                    TemplateLoadListener listener = this.loadCallback;
                    if (listener != null) {
                        listener.onBytesReady(bytes, null, fetchRequest);
                    }
                    return Unit.INSTANCE;
                }
            }

            // No bytes: report the error message with a note
            TemplateLoadListener listener = this.loadCallback;
            // Reached only on success with null bytes from the raw path, because the pre-decode
            // branch returns earlier on every path.
            if (listener != null) {
                listener.onProgress(
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append(fetchRequest.error.getMessage())
                                .append(", forest load succeeded but null bytes")));
            }
        } else {
            // Failure branch
            TemplateLoadListener listener = this.loadCallback;
            if (listener != null) {
                listener.onProgress(fetchRequest.error.getMessage());
            }
        }
        // Always returns Unit, since the function interface needs a value even though the outcome
        // travels through the listener.
        return Unit.INSTANCE;
    }
}
