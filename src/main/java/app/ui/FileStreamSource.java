/*
 * StreamProvider that opens a CacheFileInputStream on a local file. If opening fails, it delegates
 * to an optional fallback provider.
 */
package app.ui;

import java.io.File;
import java.io.InputStream;

public final class FileStreamSource implements StreamProvider {
    public final StreamProvider fallback;
    public final File file;

    /**
     * Assigning localFile to a File field needs LocalFile to be a File subtype.
     */
    public FileStreamSource(StreamProvider streamProvider, LocalFile localFile) {
        this.fallback = streamProvider;
        this.file = localFile;
    }

    @Override // app.ui.StreamProvider
    public final InputStream openStream(GeckoRequest geckoRequest) {
        Object result;
        // Any Throwable from opening the file is wrapped in a ResultFailure, which isFailure_impl
        // then turns into a null stream.
        try {
            result = new CacheFileInputStream(this.file);
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        InputStream stream = (InputStream) (Result2.isFailure_impl(result) ? null : result);
        if (stream != null) {
            return stream;
        }
        StreamProvider streamProvider = this.fallback;
        if (streamProvider != null) {
            return streamProvider.openStream(geckoRequest);
        }
        // Returned when the file cannot be opened and no fallback is set.
        return null;
    }
}
