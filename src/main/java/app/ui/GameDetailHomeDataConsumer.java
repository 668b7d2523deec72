/*
 * Handles a home data response. It casts the response to BaseResponse, and when the data is
 * present it converts the inner data to a JSON string, stores it on the host as a JSONObject and
 * then passes the data to onDataLoaded. Otherwise it shows a failure built from the status code
 * and the error text. Any throwable, including a checked JSONException from parsing, propagates
 * unchanged through sneakyThrow.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.RawGameDetailHomeResponse$ResponseData;

import org.json.JSONObject;

/**
 * Consumes the game detail home data response.
 * Parses its payload into a JSONObject and hands the data to the host, or reports the failure.
 */
public final class GameDetailHomeDataConsumer<T> implements ResponseConsumer {
    public final GameDetailMixPageHost host;

    public GameDetailHomeDataConsumer(GameDetailMixPageHost host) {
        this.host = host;
    }

    @Override
    public final void accept(Object response) {
        try {
            TraceLogger.begin("GameDetailMixPageHost@9f5f.observeRequestingDetailHomeData$1");
            BaseResponse baseResponse = (BaseResponse) response;

            RawGameDetailHomeResponse$ResponseData data =
                    (RawGameDetailHomeResponse$ResponseData) baseResponse.data;

            if (data != null) {
                String jsonStr = data.data != null
                        ? ViewJsonUtils.toJsonString(data.data)
                        : null;
                // A null inner data becomes "{}", so on success the host gets an empty JSONObject
                // instead of null.
                if (jsonStr == null) {
                    jsonStr = "{}";
                }
                // jsonData is set before onDataLoaded runs, so that call already sees the new
                // JSON.
                host.jsonData = new JSONObject(jsonStr);
                host.onDataLoaded(data);
            } else {
                host.showFailure(
                        DslResults.failure(
                                baseResponse.statusCode,
                                baseResponse.error.toString()
                        ),
                        false
                );
            }

            // This end marker is skipped when anything above throws.
            TraceLogger.end("GameDetailMixPageHost@9f5f.observeRequestingDetailHomeData$1");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased, so the original throwable is thrown as is; the
        // return type only lets callers write throw.
        throw (E) thrown;
    }
}
