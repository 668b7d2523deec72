/*
 * Loads Open Graph metadata for a URL and applies it to the preview widget on the main dispatcher,
 * turning any thrown error into an OgMetaError first. On success the widget gets a COMPLETE
 * OGCache. On failure its cached metadata is cleared and its buttons go to the Cancel state.
 */
package app.ui

import kotlinx.coroutines.withContext

internal suspend fun fetchPreviewWidgetOgMeta(
    url: String,
    widget: BulletinPreviewWidget,
) {
    TraceLogger.begin("BulletinPreviewWidget@96d1.fetchOgMeta\$1")
    val result = try {
        OgMetaFetcher.fetch(url)
    } catch (e: Throwable) {
        OgMetaError(
            code = e.toErrorCode(),
            message = e.message,
        )
    }
    withContext(CoroutineDispatchers.mainDispatcher) {
        TraceLogger.begin("BulletinPreviewWidget@96d1.fetchOgMeta\$1\$1")
        when (result) {
            is OgMetaSuccess -> {
                widget.setOGCache(
                    OGCache().apply {
                        this.coverUrl = result.image
                        this.desc = result.description
                        this.domain = result.domain
                        this.url = result.url
                        this.title = result.title
                        this.cacheTime = result.cacheTime
                        this.contentChecked = result.contentChecked
                        this.fetchState = OGCache.FetchState.COMPLETE
                    }
                )
            }

            is OgMetaError -> {
                // Unlike the edit-preview fetch, this failure branch is applied whatever state the
                // widget is currently in.
                widget.ogCache = null
                widget.updateButtonState(PreviewState.Cancel())
            }
        }
        TraceLogger.end("BulletinPreviewWidget@96d1.fetchOgMeta\$1\$1")
    }
    TraceLogger.end("BulletinPreviewWidget@96d1.fetchOgMeta\$1")
}
