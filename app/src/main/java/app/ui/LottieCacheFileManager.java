/*
 * Builds sanitized cache file names and writes Lottie data streams into a lottie_network_cache
 * directory. buildCacheFileName turns a key and cache type into a file name, getCacheDir resolves
 * and creates the directory under the cache root of the configured context, and saveStream copies
 * a stream into a temporary-named file there.
 */
package app.ui;

import java.io.File;

import java.io.FileOutputStream;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class LottieCacheFileManager {
    /**
     * Always a ContextCacheConfig, since the constructor accepts only that type; getCacheDir
     * relies on this through a cast.
     */
    public final CacheConfig10 config;

    public LottieCacheFileManager(ContextCacheConfig cacheConfig) {
        this.config = cacheConfig;
    }

    public static String buildCacheFileName(String key, LottieCacheType lottieCacheType, boolean temp) {
        MessageDigest messageDigest;
        String extension = temp ? lottieCacheType.tempExtension() : lottieCacheType.extension;
        // \\W+ strips every non-word character, so "a/b-c.json" becomes "abcjson".
        String sanitized = key.replaceAll("\\W+", "");
        // 242 leaves room for the extension; with ".temp.json" (10 characters) the sanitized key
        // may be up to 232 characters before hashing.
        int length = 242 - extension.length();
        // Long names are replaced by their MD5 hex digest to stay within file name limits.
        if (sanitized.length() > length) {
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException unused) {
                // If MD5 is unavailable the key is truncated to the limit instead of hashed.
                sanitized = sanitized.substring(0, length);
                return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("lottie_cache_").append(sanitized).append(extension));
            }
            // getBytes uses the platform default charset; each digest byte is formatted with
            // "%02x" and the pieces are concatenated into the replacement name.
            byte[] digest = messageDigest.digest(sanitized.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(ViewUtils5.format("%02x", new Object[]{Byte.valueOf(digest[i])}));
            }
            sanitized = sb.toString();
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("lottie_cache_");
        newBuilder.append(sanitized);
        newBuilder.append(extension);
        return StringBuilderUtils.build(newBuilder);
    }

    public final File getCacheDir() {
        Context context = ((ContextCacheConfig) this.config).context;
        File localFile = new File(ViewUtils5.getCacheRoot(context), "lottie_network_cache");
        // A plain file sitting at the directory's path is deleted so mkdirs can create the
        // directory.
        if (localFile.isFile()) {
            localFile.delete();
        }
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        return localFile;
    }

    public final File saveStream(String key, InputStream inputStream, LottieCacheType lottieCacheType) throws IOException {
        // The file always gets the temporary extension, e.g. key "abc" with JSON gives
        // "lottie_cache_abc.temp.json".
        File localFile = new File(getCacheDir(), buildCacheFileName(key, lottieCacheType, true));
        try {
            FileOutputStream fileOutput = new FileOutputStream(localFile);
            try {
                // Copies in 1024-byte chunks until read returns -1, then flushes and returns the
                // file.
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
                // Both the output and the input stream are closed even when reading or writing
                // throws.
                fileOutput.close();
            }
        } finally {
            inputStream.close();
        }
    }
}
