/*
 * Sends the view model's image as a vision-content request. When the response matches the current
 * request id and carries a find-similar result, it publishes the impression id and emits that
 * result as a chunk. No network, a null response, a missing find-similar result and an exception
 * each emit null on the vision result flow.
 */
package app.ui

import kotlin.jvm.internal.AwS21S0300100_5

suspend fun dispatchVisionContentAction(f2f: SmartSearchViewModel, v: SmartSearchOperatorHandler) {
    TraceSection.begin("SmartSearchOperatorHandler@abb6.dispatchVisionContentAction\$1");
    try {
        try {
            SearchEnvironment.prepare();
            var isConnected = false;
            try {
                // A connectivity check that throws is treated as offline.
                isConnected = NetworkUtil.isNetworkConnected();
            } catch (e: Exception) {
            };
            if (!isConnected) {
                f2f.streamModel.visionResultFlow.emit(null);
            }
            // The id is the current time in milliseconds as text. It is stored on the handler and
            // compared with the response's clientRequestId below.
            v.requestId = (System.currentTimeMillis().toString());
            var currentTimeMillis = System.currentTimeMillis();
            val request = SmartSearchRequest.create(f2f.imageUri, v.requestId);
            val visionContent = SearchRemoteApi.requestVisionContent(request);
            // The pooled builder goes straight back to the pool after appending, and its text is
            // not read here.
            StringBuilderPool.release(StringBuilderPool.obtain().append("dispatch vision content action response:").append(visionContent));
            if (visionContent == null) {
                f2f.streamModel.visionResultFlow.emit(null);
            }
            // A newer request replaced this one while it was running; drop its result
            if (v.requestId.isNotEmpty() && visionContent?.clientRequestId != v.requestId) return;
            val similarResponse = visionContent?.findSimilarResponse;
            if (similarResponse != null) {
                f2f.streamModel.similarImprIdFlow.emit(visionContent?.logPb?.imprId ?: "");
                val data = similarResponse.data ?: emptyList();
                // The find-similar payload is given the outer response's logPb before the chunk is
                // emitted.
                similarResponse.logPb = visionContent?.logPb;
                v.emitChunk(
                    data,
                    SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_FIND_SIMILAR_SEARCH_RESULT,
                    similarResponse,
                    f2f,
                    AwS21S0300100_5(v, f2f, similarResponse, currentTimeMillis, 0)
                );
            } else {
                f2f.streamModel.visionResultFlow.emit(null);
            }
        } catch (e: Exception) {
            f2f.streamModel.visionResultFlow.emit(null);
        }
    } finally {
        TraceSection.end("SmartSearchOperatorHandler@abb6.dispatchVisionContentAction\$1");
    }
}
