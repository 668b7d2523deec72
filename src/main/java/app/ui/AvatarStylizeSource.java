/*
 * Emits a fixed stylize response with status code 0 as soon as it is subscribed.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarStylizeResp;
import com.bytedance.android.live.network.response.BaseResponse;

public final class AvatarStylizeSource<T> implements ResponseSource {
   public static final AvatarStylizeSource INSTANCE = new AvatarStylizeSource<>();

   @Override
   public final void subscribe(ResolveEmitter emitter) {
      BaseResponse mockResp = new ExtraBaseResponse<>();
      mockResp.statusCode = 0;
      AvatarStylizeResp.ResponseData mockAvatarGenResponse = new AvatarStylizeResp.ResponseData();
      // Every response from this source carries this same zero task id.
      mockAvatarGenResponse.taskId = 0L;
      mockResp.data = mockAvatarGenResponse;
      emitter.onSuccess(mockResp);
   }
}
