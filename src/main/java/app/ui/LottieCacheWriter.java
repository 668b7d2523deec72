/*
 * Writes a stream for a fixed cache key into a temporary-named file placed directly under the
 * cache root of the application context.
 */
package app.ui;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class LottieCacheWriter {
    public final Context context;
    public final String cacheKey;

    public LottieCacheWriter(Context context, String cacheKey) {
        // Only the application context is kept.
        this.context = ViewUtils5.getApplicationContext(context);
        this.cacheKey = cacheKey;
    }

    /**
     * Unlike LottieCacheFileManager, this name is never shortened, so a long key yields a long
     * file name; e.g. key "a.b" with Zip and temp gives "lottie_cache_ab.temp.zip".
     */
    public static String buildCacheFileName(String key, LottieFileType lottieFileType, boolean temp) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("lottie_cache_");
        newBuilder.append(key.replaceAll("\\W+", ""));
        newBuilder.append(temp ? lottieFileType.tempExtension() : lottieFileType.extension);
        return StringBuilderUtils.build(newBuilder);
    }

    public final LocalFile save(InputStream inputStream, LottieFileType lottieFileType) throws IOException {
        // The file always takes the temporary extension and sits in the cache root itself, not in
        // a subdirectory.
        LocalFile localFile = new LocalFile(ViewUtils5.getCacheRoot(this.context), buildCacheFileName(this.cacheKey, lottieFileType, true));
        try {
            FileOutput fileOutput = new FileOutput(localFile);
            try {
                // Copies in 1024-byte chunks to end of stream; both streams are closed on every
                // exit.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read != -1) {
                        fileOutput.write(bArr, 0, read);
                    } else {
                        fileOutput.flush();
                        return localFile;
                    }
                }
            } finally {
                fileOutput.close();
            }
        } finally {
            inputStream.close();
        }
    }
}
