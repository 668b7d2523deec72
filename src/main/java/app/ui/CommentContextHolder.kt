/*
 * Memoizes the CommentContextSource registered under "source_default_key" for the current ability
 * host.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentContextSource

abstract class CommentContextHolder {

    var cachedSource: CommentContextSource? = null
    var cachedHost: SearchTreeEntry? = null

    abstract fun getAbilityHost(): SearchTreeEntry?

    fun getSourceProvider(): CommentContextSource? {
        // The source is looked up again when nothing is cached or the host has changed. A null
        // host yields a null source, so the lookup repeats on every call until one is found.
        if (cachedSource == null || cachedHost != getAbilityHost()) {
            cachedHost = getAbilityHost()
            cachedSource = getAbilityHost()?.let {
                SourceRegistry.lookup(
                    it,
                    "source_default_key",
                    CommentContextSource::class.java,
                    null
                )?.source
            }
        }
        return cachedSource
    }
}
