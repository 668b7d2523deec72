/*
 * Processor step that turns a ByteBuffer resource into an InputStream by wrapping the buffer in a
 * ResourceStream tied to the request. A shared INSTANCE is available. The work is synchronous,
 * uses priority 2 and produces results marked not cacheable.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

@ProcessorSpec(inputClass = ByteBuffer.class, outputClass = InputStream.class)
public final class ByteBufferToStream extends ResourceProcessor<ByteBuffer, InputStream> {
    public static final ByteBufferToStream INSTANCE = new ByteBufferToStream();

    public ByteBufferToStream() {
        super(ByteBuffer.class, InputStream.class);
    }

    @Override // app.ui.ResourceProcessor
    public final boolean isCacheable() {
        return false;
    }

    @Override // app.ui.ResourceProcessor
    public final int getPriority() {
        return 2;
    }

    @Override // app.ui.ResourceProcessor
    public final void processResource(GeckoRequest geckoRequest, ResourceErrorLog errorLog, ChainState2 cacheTask, ResourceRef2 input, ResourceResult options, Function1 callback) {
        // input.value must be a ByteBuffer. The one ResourceStream serves as both the stream and
        // its provider inside the StreamRef.
        ResourceStream stream = new ResourceStream((ByteBuffer) input.value, geckoRequest);
        // The info is null, so the output carries none of the input options' info.
        ResourceResult resourceOptions = new ResourceResult(new StreamRef(stream, stream), null);
        callback.invoke(resourceOptions);
    }

    @Override // app.ui.ResourceProcessor
    public final String getName() {
        return "Buffer2Stream";
    }
}
