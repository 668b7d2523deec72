/*
 * Maps a network BaseResponse to its data field; one shared stateless instance serves every call.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

public final class BaseResponseDataMapper<T, R> implements Mapper {
   public static final BaseResponseDataMapper INSTANCE = new BaseResponseDataMapper<>();

   @Override
   public final Object apply(Object response) {
      return ((BaseResponse) response).data;
   }
}
