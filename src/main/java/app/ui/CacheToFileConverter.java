/*
 * Converter from a cache entry to its cache File, passed on through a FileProvider2, or a null ref
 * when the entry has no cache file. It keeps the last entry to decide cacheability and priority: 5
 * when there is no unique id, otherwise 1.
 */
package app.ui;

import java.io.File;

import kotlin.jvm.functions.Function1;

@ConverterTypes(inputClass = CacheEntry25.class, outputClass = File.class)
public final class CacheToFileConverter extends ResourceProcessor<CacheEntry25, File> {
    public CacheEntry25 entry;

    @Override
    public final int getPriority() {
        if (isCacheable()) {
            return 5;
        }
        return 1;
    }

    @Override
    public final boolean isCacheable() {
        CacheEntry25 cacheEntry25 = this.entry;
        if (cacheEntry25 == null || cacheEntry25.uniqueId == null) {
            return true;
        }
        return false;
    }

    @Override // X.ResourceProcessor
    public final void processResource(GeckoRequest geckoRequest, ResourceErrorLog resourceErrorLog, ChainState2 chainState2, ResourceRef2 resourceRef2, ResourceResult resourceResult, Function1 function1) {
        FileProvider2 fileProvider2;
        CacheEntry25 cacheEntry25 = (CacheEntry25) resourceRef2.value;
        this.entry = cacheEntry25;
        File file = cacheEntry25.getCacheFile();
        if (file != null) {
            fileProvider2 = new FileProvider2(file);
        } else {
            fileProvider2 = null;
        }
        function1.invoke(new ResourceResult(fileProvider2, null));
    }

    public CacheToFileConverter(CacheEntry25 cacheEntry25) {
        super(CacheEntry25.class, File.class);
        this.entry = cacheEntry25;
    }

    @Override
    public final boolean isAsync(ResourceProcessChain resourceProcessChain) {
        // Runs async when the entry has a unique id, when the chain prefers async, or when
        // BackgroundExecutor2 is off. Only a cacheable entry, with async not preferred and the
        // executor on, runs synchronously.
        return !isCacheable() || resourceProcessChain.preferAsync || !BackgroundExecutor2.isEnabled();
    }

    @Override
    public final String getName() {
        return "Cache2File";
    }
}
