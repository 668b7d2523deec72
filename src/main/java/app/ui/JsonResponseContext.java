/*
 * Pairs a LazyJsonResponseConverter with the body being converted; its streaming path creates one
 * per call for ChunkedBodyObserver.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;

public final class JsonResponseContext implements ResponseSource2 {

   public final LazyJsonResponseConverter converter;
   public final TypedInput input;

   public JsonResponseContext(LazyJsonResponseConverter converter, TypedInput input) {
      this.converter = converter;
      this.input = input;
   }
}
