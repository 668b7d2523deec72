/*
 * Fetches related videos for the view model's request and handles the result according to the view
 * model's op value. When a response comes back, op 2 passes it to the load-more callback and emits
 * a chunk, and op 3 publishes its impression id and emits a chunk. When no response comes back, or
 * the call throws, op 2 hands off to a separate coroutine and op 3 resets the stream and clears
 * related videos. Any other op value does nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS251S0300000_5
import kotlinx.coroutines.launch

suspend fun dispatchRelatedVideosAction(f2f: SmartSearchViewModel, v: SmartSearchOperatorHandler) {
    TraceSection.begin("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1");
    try {
        try {
            // The loading flag is cleared on the success path and again in the catch block, so it
            // never stays set after the fetch ends.
            v.relatedVideosLoading = true;
            val api = SearchRemoteApi.apiLazy.value;
            // op is captured before the network call, but the catch block reads f2f.op again
            // instead of using this value.
            val currentAction = f2f.op;
            val params = f2f.relatedVideosRequestParam;
            // If the lazy API value is null, api1 and responseData are null, and the no-response
            // branch below runs.
            val api1 = api?.requestRelatedVideosData(params.fromGroupId, params.groupId, params.itemId, params.count, params.disableEcomContentType);
            val responseData = api1?.data;
            if (responseData != null) {
                // The envelope's logPb is copied onto the payload, so the emitted chunk and the op
                // 3 impression id both come from it.
                responseData.logPb = api1?.logPb;
            };
            v.relatedVideosLoading = false;
            // A payload with a null list still counts as a response, and its chunk is emitted with
            // an empty list.
            val data = responseData?.data ?: emptyList();
            if (responseData != null) {
                when (currentAction) {
                    2 -> {
                        f2f.loadMoreCallback.invoke(responseData);
                        v.emitChunk(data, SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_RELATED_VIDEOS, responseData, f2f, AwS251S0300000_5(v, f2f, responseData, 248));
                    }

                    3 -> {
                        // The emit runs in its own coroutine on v.scope, so emitChunk below does
                        // not wait for it. A missing impression id is sent as an empty string.
                        v.scope.launch {
                            f2f.streamModel.similarImprIdFlow.emit(responseData.logPb?.imprId ?: "");
                        };
                        v.emitChunk(data, SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_RELATED_VIDEOS, responseData, f2f, AwS251S0300000_5(v, f2f, responseData, 247));
                    }

                    else -> {
                    }
                }
            } else {
                when (currentAction) {
                    2 -> {
                        v.scope.launch {
                            dispatchRelatedVideosEmpty(f2f);
                        }
                    }

                    // The reset signal is emitted before the null related-videos value, in that
                    // order, from a single coroutine.
                    3 -> {
                        v.scope.launch {
                            f2f.streamModel.loadResetFlow.emit(true);
                            f2f.streamModel.relatedVideosFlow.emit(null);
                        }
                    }

                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            v.relatedVideosLoading = false;
            when (f2f.op) {
                2 -> {
                    v.scope.launch {
                        dispatchRelatedVideosFailure(f2f);
                    }
                }

                3 -> {
                    v.scope.launch {
                        f2f.streamModel.loadResetFlow.emit(true);
                        f2f.streamModel.relatedVideosFlow.emit(null);
                    }
                }

                else -> {
                }
            }
        }
    } finally {
        TraceSection.end("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1");
    }
}
