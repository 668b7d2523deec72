/*
 * Exposes one shared IHighlightsImApi, created by ServiceFactory2 inside a DeferredProperties2
 * deferred block.
 */
package app.ui

import com.ss.android.ugc.aweme.story.highlights.dm.IHighlightsImApi

object HighlightsImApiHolder {
    // created on first access
    val imApi: DeferredProperty2<IHighlightsImApi> = DeferredProperties2.deferred {
        ServiceFactory2.create(IHighlightsImApi::class.java)
    }
}
