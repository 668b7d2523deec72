/*
 * Decides whether lyric content should be skipped by testing it against lazily built regex
 * patterns, and forwards errors to BtmErrorReporter.
 */
package app.ui

import com.bytedance.android.btm.impl.page.model.PageInfo

object LyricUtils {
    val lyricPatterns: DeferredValue<List<Regex>> = LazyFactory.createLazy(LyricPatternsProvider())

    fun shouldSkipLyric(content: String?): Boolean {
        // Null or empty content is skipped. At the first matching pattern the result is whether
        // text follows the first ']', so "[00:01]hi" gives true and "[00:01]" gives false. No
        // match gives false, and any exception, such as no ']' at all, gives true.
        return if (content.isNullOrEmpty()) true else try {
            lyricPatterns.value.filter { it.matches(content) }.forEach {
                // 分割后的第二个元素不为空字符串时返回 true
                return content.split("]").let {
                    it[1] != ""
                }
            }
            false
        } catch (e: Throwable) {
            true
        }
    }

    fun reportError(websocketId: Int, eventName: String, pageInfo: PageInfo?, error: Any?) {
        BtmErrorReporter.report(
            websocketId,
            eventName,
            error,
            pageInfo,
            true
        )
    }
}
