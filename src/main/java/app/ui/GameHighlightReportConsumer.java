/*
 * Logs the status code from a highlight report response at debug level under
 * GameKeyTimeInferModuleTag; it does nothing else with the result.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import webcast.api.game.ReportHighlightResponse;

public final class GameHighlightReportConsumer<T> implements ValueConsumer {
    public static final GameHighlightReportConsumer INSTANCE = new GameHighlightReportConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameKeyTimeInferModule@4602.sendHighLightRequest$1");
        StringBuilder sb = StringBuilderUtils.newBuilder().append("reportHighlightWithClientAI. res code=");
        ReportHighlightResponse data = (ReportHighlightResponse) ((BaseResponse) obj).data;
        // When data is null, append receives null and writes the text "null", so the log ends in
        // "res code=null" and does not throw.
        LiveLogger.d("GameKeyTimeInferModuleTag", StringBuilderUtils.build(sb.append(data != null ? Long.valueOf(data.status) : null)));
        TraceLogger.end("GameKeyTimeInferModule@4602.sendHighLightRequest$1");
    }
}
