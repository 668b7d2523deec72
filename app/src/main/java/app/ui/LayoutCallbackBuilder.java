/*
 * Gathers the layout key and callback for LayoutCallbackParams. build() returns only when both are
 * non-null; otherwise it names the missing protobuf fields "layout_key" and "callback".
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class LayoutCallbackBuilder extends Message.Builder<LayoutCallbackParams, LayoutCallbackBuilder> {
   public Long callback;
   public String layoutKey;

   public final LayoutCallbackParams build() {
      String layoutKeyValue = this.layoutKey;
      if(layoutKeyValue != null) {
         Long callbackValue = this.callback;
         if(callbackValue != null) {
            return new LayoutCallbackParams(this.layoutKey, this.callback, this.buildUnknownFields());
         }
      }

      // missingFields is expected to throw
      Internal.missingRequiredFields(this.layoutKey, "layout_key", this.callback, "callback");
      // Reached only if the helper returns. The throw keeps the method from ending without a
      // value.
      throw null;
   }
}
