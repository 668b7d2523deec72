/*
 * Loads Open Graph metadata for a URL and publishes the result into the edit-preview component's
 * previewState on the main dispatcher. The fetch runs in the caller's context, and any thrown
 * error becomes an OgMetaError, so the main-thread block always sees one of the two result types.
 * Success replaces the state with a Default preview. Failure changes the state only while it is
 * still Loading.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.assem.preview.BulletinEditPreviewAssem
import kotlinx.coroutines.withContext

internal suspend fun fetchEditPreviewOgMeta(
    url: String,
    assem: BulletinEditPreviewAssem,
) {
    TraceLogger.begin("BulletinEditPreviewAssem@ca16.fetchOgMeta\$1")
    val result = try {
        OgMetaFetcher.fetch(url)
    } catch (e: Throwable) {
        OgMetaError(
            code = e.toErrorCode(),
            message = e.message,
        )
    }
    withContext(CoroutineDispatchers.mainDispatcher) {
        TraceLogger.begin("BulletinEditPreviewAssem@ca16.fetchOgMeta\$1\$1")
        when (result) {
            is OgMetaSuccess -> {
                // The fetched fields are copied one to one and marked COMPLETE before
                // toButtonGroup derives the button group from this object.
                val newOgCache = OGCache().apply {
                    this.coverUrl = result.image
                    this.desc = result.description
                    this.domain = result.domain
                    this.url = result.url
                    this.title = result.title
                    this.cacheTime = result.cacheTime
                    this.contentChecked = result.contentChecked
                    this.fetchState = OGCache.FetchState.COMPLETE
                }
                // The subscription flag is carried over from a Default state when there is one, and
                // the typed title is kept.
                assem.previewState.value = PreviewState.Default(
                    ogMeta = newOgCache,
                    buttonGroup = newOgCache.toButtonGroup(),
                    titleInput = assem.previewState.getTitleInput(),
                    isAuthorSubscribed = (assem.previewState.value as? PreviewState.Default)?.isAuthorSubscribed ?: false,
                )
            }

            is OgMetaError -> {
                // A failure that arrives after the state has left Loading (for example, already
                // Default or Cancel) is dropped. Otherwise the preview becomes Cancel with the
                // default button, keeping the current title and body.
                if (assem.previewState.value is PreviewState.Loading) {
                    assem.previewState.value = PreviewState.Cancel(
                        url = url,
                        defaultButton = true,
                        title = assem.previewState.getTitle(),
                        body = assem.previewState.getBody(),
                        didUserTriggerDeletion = false,
                    )
                }
            }
        }
        TraceLogger.end("BulletinEditPreviewAssem@ca16.fetchOgMeta\$1\$1")
    }
    TraceLogger.end("BulletinEditPreviewAssem@ca16.fetchOgMeta\$1")
}
