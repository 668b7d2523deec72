/*
 * On every subscription, wraps the Avatar given at construction in a get-avatar response with
 * status code 0 and emits it as a success, without any request.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarGetResp;
import com.bytedance.android.live.network.response.BaseResponse;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarResponseSource<T> implements ResponseSource {
   /**
    * Placed unchanged into every response this source emits.
    */
   public final Avatar avatar;

   @Override
   public final void subscribe(ResolveEmitter emitter) {
      BaseResponse mockResp = new ExtraBaseResponse<>();
      Avatar avatar = this.avatar;
      mockResp.statusCode = 0;
      AvatarGetResp.ResponseData data = new AvatarGetResp.ResponseData();
      data.avatar = avatar;
      mockResp.data = data;
      emitter.onSuccess(mockResp);
   }

   public AvatarResponseSource(Avatar avatar) {
      this.avatar = avatar;
   }
}
