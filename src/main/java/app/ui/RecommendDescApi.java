/*
 * Declares two POST endpoints, one generating photo text descriptions and one requesting labels;
 * each sends its request body and returns an Observable4 of the matching response type.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescRequestBody;
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse;
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RequestLabelRequestBody;
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RequestLabelResponse;

public interface RecommendDescApi {
    /**
     * The success and error consumers' log lines name this generate path.
     */
    @Post("/tiktok/v1/aigc/photo_text_description/generate")
    Observable4<RecommendDescResponse> generateDescription(@EmptyMarkerAnnotation7 RecommendDescRequestBody body);

    @Post("/tiktok/v1/aigc/photo_text_description/label")
    Observable4<RequestLabelResponse> requestLabel(@EmptyMarkerAnnotation7 RequestLabelRequestBody body);
}
