/*
 * Declares one GET endpoint for a horizontal effect stream. It sends the map entries as query
 * parameters and returns the raw typed body through a continuation.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;

import java.util.Map;

/**
 * API interface for fetching horizontal effect streams.
 */
public interface HorizontalEffectStreamApi {
    @ExperimentFlag11
    @ApiGetPath("/effect/api/effect/horizontal/stream")
    Object fetchHorizontalStream(
            @QueryParams Map<String, String> queryMap,
            Continuation<? super ApiResponse<TypedInput>> continuation);
}
