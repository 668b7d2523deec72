/*
 * Decides whether an existing pipeline snapshot can answer a new content-understanding request. It
 * is passed around as a function value and logs every check. It accepts a snapshot only for the
 * music-understanding pipeline with the same creation id, sources and first source length.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingRequest
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult
import com.ss.android.ugc.aweme.music.understanding.IContentUnderstandingServiceWrap
import com.ss.android.ugc.aweme.music.understanding.PipelineTag

class CacheMatchPredicate(
    private val expectedRequest: ContentUnderstandingRequest,
    private val understandingKey: String?
) : (PipelineTag, ContentUnderstandingRequest, ContentUnderstandingResult) -> Boolean {
    override fun invoke(
        pipelineTag: PipelineTag,
        itemRequest: ContentUnderstandingRequest,
        result: ContentUnderstandingResult
    ): Boolean {
        ToolsLog.info(
            LogTag.UNDERSTANDING,
            "startOrObservePipeline check cache," +
                "pipelineTag=${pipelineTag.value}" +
                ", itemRequest=$itemRequest" +
                ", request=$expectedRequest"
        )
        // The conditions short-circuit in order, so the key-set lookup below runs only after the
        // tag and creation id already match.
        return pipelineTag == MusicUnderstandingPipeline &&
            itemRequest.creationId == expectedRequest.creationId &&
            (let {
                // A missing wrapper service gives a null key set, which skips the key-set rule and
                // leaves only the source comparison. Non-request results yield a null key, which
                // the key set is then asked about.
                val keySet = pluggableSpi(IContentUnderstandingServiceWrap::class.java)?.getKeySet()
                val bestMatchKey =
                    when (result) {
                        is ContentUnderstandingResult.RequestResult -> result.understandingKey
                        else -> null
                    }
                // Without a given key, a cached result whose key is already in the key set is not reused.
                if (keySet != null && keySet.isNotEmpty() && understandingKey.isNullOrEmpty() && keySet.contains(bestMatchKey)) {
                    return@let false
                }
                // Sources are compared with equals, and the first source length must also match,
                // so equal sources with a different length still reject the cached result.
                itemRequest.sources == expectedRequest.sources &&
                    itemRequest.firstSourceLength == expectedRequest.firstSourceLength
            })
    }
}
