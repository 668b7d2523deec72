/*
 * Emits the cached avatar list data, wrapped in a response with status code 0, as a success.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarListResp;
import com.bytedance.android.live.network.response.BaseResponse;

public final class AvatarListSource<T> implements ResponseSource {
   public static final AvatarListSource INSTANCE = new AvatarListSource<>();

   @Override
   public final void subscribe(ResolveEmitter emitter) {
      AvatarListResp.ResponseData data = AvatarCache2.cachedData;
      // With nothing cached, subscribe returns without emitting either a response or an error.
      if(data != null) {
         BaseResponse response = new ExtraBaseResponse<>();
         response.data = data;
         response.statusCode = 0;
         emitter.onSuccess(response);
      }
   }
}
