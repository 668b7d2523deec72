/*
 * Opens a new CacheFileInputStream over a fixed file for each request. Any error during the open
 * is caught here, and the caller gets null instead of a stream.
 */
package app.ui;

import java.io.File;
import java.io.InputStream;

public final class FileStreamProvider implements StreamProvider {
    public final File file;

    public FileStreamProvider(File file) {
        this.file = file;
    }

    @Override // X.StreamProvider
    public final InputStream openStream(GeckoRequest geckoRequest) {
        File file = this.file;
        Object obj;
        try {
            obj = new CacheFileInputStream(file);
            _01ih.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new _00x9(th);
            _01ih.constructor_impl(obj);
        }
        return (InputStream) (_01ih.isFailure_impl(obj) ? null : obj);
    }
}
