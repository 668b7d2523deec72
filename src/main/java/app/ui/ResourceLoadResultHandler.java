/*
 * Turns a completed resource service fetch into a listener notification, much like the forest
 * handler but for the service's response type. A failed fetch reports its URL. On success, the
 * pre-decode path is used only when the global flag is on and the service is a resource group
 * holder, and it accepts a byte array or template bundle from the resource reference. Otherwise
 * raw bytes are read. Accepted data and the response are stored on the hybrid context by class
 * before the listener is called.
 */
package app.ui;

import com.bytedance.lynx.hybrid.service.IResourceServiceX;
import com.zenlafen.tasm.TemplateBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result handler for {@link IResourceServiceX} fetch completion.
 * Handles success cases with bytes, templateBundle, or resourceRef extraction,
 * as well as failure cases.
 */
public final class ResourceLoadResultHandler extends LambdaBase implements Function1 {

    public final IResourceServiceX resourceService;
    public final TemplateLoadListener loadListener;
    public final HybridContext hybridContext;

    public ResourceLoadResultHandler(IResourceServiceX resourceService,
                                    TemplateLoadListener loadListener,
                                    HybridContext hybridContext) {
        super(1);
        this.resourceService = resourceService;
        this.loadListener = loadListener;
        this.hybridContext = hybridContext;
    }

    @Override
    public final Object invoke(Object response) {
        ResourceResponse2 fetchContext = (ResourceResponse2) response;

        // Failures report only the request URL through the progress method.
        if (!fetchContext.succeeded) {
            TemplateLoadListener listener = this.loadListener;
            if (listener != null) {
                listener.onProgress(fetchContext.url.toString());
            }
            return Unit.INSTANCE;
        }

        // Success branch
        if (ByteArrayFlags.preDecodeEnabled && this.resourceService instanceof ResourceGroupHolder) {
            BaseResourceRef resourceRef = fetchContext.getResourceRef();
            if (resourceRef != null) {
                Object payload = resourceRef.payload;
                if (payload != null) {
                    HybridContext hc = this.hybridContext;
                    TemplateLoadListener listener = this.loadListener;

                    // The response goes in the listener's second argument here, with the third
                    // left null, unlike the forest handler, which uses the third.
                    if (payload instanceof byte[]) {
                        hc.putDependency(byte[].class, payload);
                        hc.putDependency(ResourceResponse2.class, fetchContext);
                        if (listener != null) {
                            listener.onBytesReady((byte[]) payload, fetchContext, null);
                        }
                        return Unit.INSTANCE;
                    }

                    // For a bundle, the listener receives null bytes, and the bundle itself is
                    // left on the context.
                    if (payload instanceof TemplateBundle) {
                        hc.putDependency(TemplateBundle.class, payload);
                        hc.putDependency(ResourceResponse2.class, fetchContext);
                        if (listener != null) {
                            listener.onBytesReady(null, fetchContext, null);
                        }
                        return Unit.INSTANCE;
                    }

                    // Unrecognized payload type: report the URL to the listener
                    if (listener != null) {
                        listener.onProgress(fetchContext.url.toString());
                    }
                }
            }
            // Also reached when the reference or its payload is null, in which case nothing is
            // stored and the listener is not called; raw bytes are not tried instead.
            return Unit.INSTANCE;
        }

        // Standard path: extract raw bytes
        byte[] bytes = fetchContext.getBytes();
        if (bytes != null) {
            HybridContext hc = this.hybridContext;
            hc.putDependency(byte[].class, bytes);
            hc.putDependency(ResourceResponse2.class, fetchContext);

            TemplateLoadListener listener = this.loadListener;
            if (listener != null) {
                listener.onBytesReady(bytes, fetchContext, null);
            }
            return Unit.INSTANCE;
        }

        // No bytes: report the URL with a note to the listener
        TemplateLoadListener listener = this.loadListener;
        // Success with null bytes is reported as the URL followed by a note, so a URL x becomes
        // "x, forest load succeeded but null bytes".
        if (listener != null) {
            listener.onProgress(
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append(fetchContext.url)
                            .append(", forest load succeeded but null bytes")));
        }
        return Unit.INSTANCE;
    }
}
