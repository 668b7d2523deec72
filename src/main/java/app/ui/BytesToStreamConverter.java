/*
 * Converter from a byte array to an InputStream. It wraps the bytes in a ForestBuffer2, opens a
 * stream on that buffer and passes the result to the callback.
 */
package app.ui;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;

@ConverterTypes(inputClass = byte[].class, outputClass = InputStream.class)
public final class BytesToStreamConverter extends ResourceProcessor<byte[], InputStream> {
    public static final BytesToStreamConverter INSTANCE = new BytesToStreamConverter();

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override // X.ResourceProcessor
    public final void processResource(GeckoRequest geckoRequest, ResourceErrorLog resourceErrorLog, ChainState2 chainState2, ResourceRef2 resourceRef2, ResourceResult resourceResult, Function1 function1) {
        Object obj;
        ForestBuffer2 forestBuffer2 = new ForestBuffer2((byte[]) resourceRef2.value, null, null, false, null, null);
        try {
            obj = forestBuffer2.newInputStream(geckoRequest);
            _01ih.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new _00x9(th);
            _01ih.constructor_impl(obj);
        }
        InputStream inputStream = (InputStream) (_01ih.isFailure_impl(obj) ? null : obj);
        // The buffer is kept as the StreamRef's provider, so StreamRef.load can open a fresh
        // stream over the same bytes when the result is cloned.
        StreamRef streamRef = inputStream != null ? new StreamRef(inputStream, forestBuffer2) : null;
        // A failed open is still reported through the callback, as a null ref with no info.
        function1.invoke(new ResourceResult(streamRef, null));
    }

    public BytesToStreamConverter() {
        super(byte[].class, InputStream.class);
    }

    @Override
    public final String getName() {
        return "Bytes2Stream";
    }
}
