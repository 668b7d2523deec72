/*
 * Serves a file's contents as an input-stream resource, opening a CacheFileInputStream on
 * construction. If fetching through that stream fails, it builds a fresh fetcher on the same file
 * rather than passing the error on. If that fresh construction also throws, fetch returns null.
 */
package app.ui;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class FileStreamFetcher extends FetchResult10 {

    public final File file;

    /**
     * Opens the stream eagerly, so a missing file throws FileNotFoundException here rather than at
     * fetch time.
     */
    public FileStreamFetcher(File file) throws FileNotFoundException {
        super(new CacheFileInputStream(file));
        this.file = file;
    }

    @Override
    public final ResourceRef<InputStream> fetch(ResourceResponse2 request) {
        Object result;
        try {
            result = super.fetch(request);
            ResultCompat.constructor_impl(result);
        } catch (Throwable ioe) {
            // Any Throwable from the parent fetch, not only I/O errors, is wrapped as a
            // ResultFailure so the check below can map it to null.
            result = new ResultFailure(ioe);
            ResultCompat.constructor_impl(result);
        }
        ResourceRef baseResourceRef = (ResourceRef) (ResultCompat.isFailure_impl(result) ? null : result);
        if (baseResourceRef == null) {
            // Retry with a freshly opened stream on the same file
            Object retry;
            try {
                // Constructing a new fetcher reopens the file; if the file has since vanished,
                // this throws and the method ends up returning null.
                retry = new FileStreamFetcher(this.file);
                ResultCompat.constructor_impl(retry);
            } catch (Throwable e) {
                retry = new ResultFailure(e);
                ResultCompat.constructor_impl(retry);
            }
            baseResourceRef = (ResourceRef) (ResultCompat.isFailure_impl(retry) ? null : retry);
        }
        return baseResourceRef;
    }

    @Override
    public final String toString() {
        // Identifies the source by the file's absolute path.
        return "File InputStream, path: " + this.file.getAbsolutePath();
    }
}
