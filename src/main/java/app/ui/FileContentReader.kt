/*
 * Produces a per-path identity string and memoizes it in FrameCacheRegistry.cache: a result of
 * Md5Utils.computeHash over the content when it can be read, otherwise the path followed by its
 * modification time. Also builds namespaced cache keys.
 */
package app.ui

import android.os.Looper
import com.bytedance.mt.protector.impl.UriProtector

object FileContentReader {
    fun readContentCached(filePath: String): String {
        val cached = FrameCacheRegistry.cache.get(filePath)
        if (cached != null) {
            return cached
        }
        // On the main looper's thread an uncached path returns "" without reading or caching, so a
        // later call from another thread still computes and stores the value.
        if (ViewUtils.currentThread() == Looper.getMainLooper().getThread()) {
            return ""
        }
        var fileText: String? = ""
        try {
            val parsedUri = UriProtector.parse(filePath)
            // Content URIs are read through a descriptor from the provider's ContentResolver and
            // everything else as a local file. Every failure is swallowed and leads to the
            // fallback below.
            if (parsedUri.scheme == "content") {
                val resolver = DefaultProviderHolder.getProvider().context?.getContentResolver()
                if (resolver != null) {
                    val pfd = ContentResolverHelper.openFileDescriptor(resolver, parsedUri, "r")
                    if (pfd != null) {
                        pfd.use {
                            val source = StreamSource(CacheFileInputStream(pfd.fileDescriptor))
                            try {
                                fileText = Md5Utils.computeHash(source, 9, 8192L)
                            } catch (err: Throwable) {
                            }
                        }
                    }
                }
            } else {
                val file = LocalFile(filePath)
                try {
                    if (file.exists()) {
                        fileText = Md5Utils.computeHash(FileSource(file), 9, 8192L)
                    }
                } catch (err: Throwable) {
                }
            }
        } catch (err: Throwable) {
        }
        // Fall back to the path plus the modification time when no content hash is available
        if (fileText.isNullOrBlank()) {
            // E.g. "/x/a.jpg" with lastModified 1234 becomes "/x/a.jpg1234"; with no regular file
            // at that path the suffix is 0. This fallback is cached as well.
            val builder = StringBuilderUtils.newBuilder()
                .append(filePath)
            val f = LocalFile(filePath)
            fileText = StringBuilderUtils.build(builder.append(if (f.exists() && f.isFile) f.lastModified() else 0L))
        }
        FrameCacheRegistry.cache.put(filePath, fileText)
        return fileText
    }

    /**
     * Joins namespace and part with '#', e.g. cacheKey(3, "abc") gives "3#abc".
     */
    fun cacheKey(namespace: Int, part: String): String {
        val builder = StringBuilderUtils.newBuilder()
            .append(namespace)
            .append('#')
            .append(part)
        return StringBuilderUtils.build(builder)
    }
}
