/*
 * Local API exception with code -2 that can carry the BaseResponse it was built with.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

public final class ResponseNoDataException extends ApiLocalException {
    public BaseResponse response;

    @Override
    public String getMessage() {
      return StringBuilderPool.release(StringBuilderPool.obtain().append(" TYPE = ResponseNoDataException ").append(super.getMessage()));
   }

   public BaseResponse getResponse() {
      return this.response;
   }

   public ResponseNoDataException(BaseResponse response) {
      super(-2);
      this.response = response;
   }

   /**
    * Leaves response null, so getResponse returns null for instances built this way.
    */
   public ResponseNoDataException() {
      super(-2);
   }
}
