/*
 * Consumption result that wraps a network BaseResponse, typed by its data and by a subtype of
 * Extra.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.Extra;

public final class ResponseResult<RESP_DATA, RESP_EXTRA extends Extra> implements ConsumeResult {
   public final BaseResponse<RESP_DATA, RESP_EXTRA> response;

   public ResponseResult(BaseResponse<RESP_DATA, RESP_EXTRA> response) {
      this.response = response;
   }
}
