/*
 * Supplies prompt suggestions from a JSON list that is downloaded from a URL and cached under a
 * file named by the URL's md5() value. When that file exists, fetchSuggestionsIfNeeded answers
 * from the cache. Otherwise it hands out the built-in defaults first, suspends until the download
 * listener resumes it, then answers again from the new file. loadPrompts serves both paths; when
 * nothing usable comes out, it deletes the file and falls back to the defaults.
 */
package app.ui

import android.content.Context
import com.ss.android.socialbase.downloader.model.DownloadTask
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import java.io.IOException
import kotlin.coroutines.suspendCoroutine

object PromptCache {

    val cacheDir = lazy {
        val t = CacheDirs.getCacheDir()
        "$t/ai_album/prompt"
    }

    /**
     * The callback gets true only for the defaults given before a download, and it may run twice
     * per call, e.g. defaults first and then the downloaded list.
     */
    suspend fun fetchSuggestionsIfNeeded(
        context: Context,
        url: String,
        callback: (List<String>, Boolean) -> Unit
    ) {
        val fileName = url.md5()
        val filePath = "${cacheDir.value}/$fileName"
        if (AppFile(filePath).exists()) {
            callback.invoke(loadPrompts(url), false)
        } else {
            callback.invoke(defaultPrompts, true)
            // Suspends until ContinuationDownloadListener resumes the continuation; a null result
            // skips the second callback.
            val result = suspendCoroutine<Any?> { cont ->
                val fileName = url.md5()
                val task: DownloadTask = DownloadTaskFactory.with(context)
                task.url(url)
                task.savePath(cacheDir.value)
                task.name(fileName)
                task.subThreadListener(ContinuationDownloadListener(cont, 4))
                task.download()
            }

            if (result != null) {
                callback.invoke(loadPrompts(url), false)
            }
        }
    }

    val defaultPrompts = listOf(
        "Building sandcastles",
        "Exploring new cities",
        "Playing with kids",
        "Dancing in clubs",
        "Going on a camping trip"
    )

    /**
     * Any parse error gives an empty list. An empty result, including a valid but empty JSON
     * array, deletes the cache file so the next fetch downloads again, and returns the defaults.
     */
    fun loadPrompts(url: String): List<String> {
        val path = "${cacheDir.value}/${url.md5()}"
        var content = ""
        try {
            content = AppFile(path).readText()
        } catch (e: IOException) {
            // an unreadable file leaves the content empty
        }
        val res = try {
            JsonParseUtils.parseList(String::class.java, content)
        } catch (e: JsonFormatException) {
            emptyList<String>()
        } catch (e: RuntimeException) {
            emptyList<String>()
        }
        if (res.isEmpty()) {
            // drop the unusable cache file
            try {
                // Delete errors are ignored, and the defaults are returned either way.
                AppFile(path).delete()
            } catch (e: SecurityException) {
            } catch (e: NullPointerException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: IOException) {
            }
            return defaultPrompts
        }
        return res
    }
}
