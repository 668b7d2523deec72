/*
 * Converter from a File to an InputStream. It opens a CacheFileInputStream and pairs it with a
 * FileStreamProvider for the same file. It reports not cacheable and priority 4.
 */
package app.ui;

import java.io.File;
import java.io.InputStream;

import kotlin.jvm.functions.Function1;

@ConverterTypes(inputClass = File.class, outputClass = InputStream.class)
public final class FileToStreamConverter2 extends ResourceProcessor<File, InputStream> {
    public static final FileToStreamConverter2 INSTANCE = new FileToStreamConverter2();

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final int getPriority() {
        return 4;
    }

    @Override // X.ResourceProcessor
    public final void processResource(GeckoRequest geckoRequest, ResourceErrorLog resourceErrorLog, ChainState2 chainState2, ResourceRef2 resourceRef2, ResourceResult resourceResult, Function1 function1) {
        Object obj;
        File file = (File) resourceRef2.value;
        try {
            // The provider lets StreamRef.load reopen the file for each clone instead of sharing
            // one stream that has already been read.
            obj = new StreamRef(new CacheFileInputStream(file), new FileStreamProvider(file));
            _01ih.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new _00x9(th);
            _01ih.constructor_impl(obj);
        }
        // An open failure gives a null ref, still passed through the callback with no info.
        ResourceRef2 resourceRef22 = (ResourceRef2) (_01ih.isFailure_impl(obj) ? null : obj);
        function1.invoke(new ResourceResult(resourceRef22, null));
    }

    public FileToStreamConverter2() {
        super(File.class, InputStream.class);
    }

    @Override
    public final String getName() {
        return "File2Stream";
    }
}
