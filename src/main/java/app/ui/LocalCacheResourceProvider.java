/*
 * Serves a resource from a single local cache file. provideData opens the file and passes a stream
 * over it to the callback, or passes null if the file cannot be opened. It reports itself as
 * cacheable but not reusable, with the NO_REUSE wait policy.
 */
package app.ui;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocalCacheResourceProvider extends ProviderBase {
    public final File cacheFile;

    @Override
    public boolean isReusable() {
        return false;
    }

    public LocalCacheResourceProvider(File file) {
        this.cacheFile = file;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public ProviderWaitPolicy waitPolicy() {
        return ProviderWaitPolicy.NO_REUSE;
    }

    @Override
    public void provideData(ResourceResponse resourceResponse, Function1<? super BaseResourceRef<?>, Unit> function1) {
        try {
            ParcelFileDescriptor parcelFileDescriptorOpen = ParcelFileDescriptor.open(this.cacheFile, 268435456);
            // AutoCloseInputStream closes the descriptor when the stream is closed, so the
            // descriptor's lifetime passes to whoever consumes the StreamResult.
            function1.invoke(new StreamResult(new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptorOpen)));
            StringBuilderCache.release(StringBuilderCache.obtain().append("MinisH5ResourceDataProvider: hit local cache, ").append(this.cacheFile.getAbsolutePath()));
        } catch (FileNotFoundException unused) {
            function1.invoke(null);
        }
    }

    @Override
    public String getName() {
        return "MinisH5ResourceDataProvider";
    }
}
