/*
 * Converter from a cache entry to an InputStream that the entry opens for the request. It reports
 * not cacheable and priority 3.
 */
package app.ui;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;

@ConverterTypes(inputClass = CacheEntry25.class, outputClass = InputStream.class)
public final class CacheToStreamConverter extends ResourceProcessor<CacheEntry25, InputStream> {
    public static final CacheToStreamConverter INSTANCE = new CacheToStreamConverter();

    public CacheToStreamConverter() {
        super(CacheEntry25.class, InputStream.class);
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final int getPriority() {
        return 3;
    }

    @Override // X.ResourceProcessor
    public final void processResource(GeckoRequest geckoRequest, ResourceErrorLog resourceErrorLog, ChainState2 chainState2, ResourceRef2 resourceRef2, ResourceResult resourceResult, Function1 function1) {
        Object obj;
        try {
            InputStream inputStream = ((CacheEntry25) resourceRef2.value).openStream(geckoRequest);
            if (inputStream != null) {
                // The StreamRef has no provider, so a later StreamRef.load can reopen only if the
                // stream is itself a StreamProvider; otherwise the clone is null.
                obj = new StreamRef(inputStream, null);
            } else {
                obj = null;
            }
            _01ih.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new _00x9(th);
            _01ih.constructor_impl(obj);
        }
        // A null stream and a thrown error both end as a null ref passed to the callback.
        ResourceRef2 resourceRef22 = (ResourceRef2) (_01ih.isFailure_impl(obj) ? null : obj);
        function1.invoke(new ResourceResult(resourceRef22, null));
    }

    @Override
    public final String getName() {
        return "Cache2Stream";
    }
}
