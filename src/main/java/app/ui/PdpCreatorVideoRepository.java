/*
 * Handles a map request by calling the video-detail endpoint through the shared Retrofit client,
 * and returns null when either the client or the created API is null.
 */
package app.ui;

import java.util.Map;

public final class PdpCreatorVideoRepository implements MapRequestHandler {
    @Override
    public final Object handle(Map map, PdpRequestContinuation continuation) {
        RetrofitClient retrofit = OecApiRetrofitHolder.RETROFIT;
        if (retrofit != null) {
            PdpCreatorVideoApi pdpCreatorVideoApi = retrofit.create(PdpCreatorVideoApi.class);
            if (pdpCreatorVideoApi != null) {
                Object result = pdpCreatorVideoApi.fetchVideoDetail(map, continuation);
                IntrinsicsJvm.getCOROUTINE_SUSPENDED();
                // The result may be the suspended marker, in which case the response arrives later
                // through the continuation.
                return result;
            }
        }
        return null;
    }
}
