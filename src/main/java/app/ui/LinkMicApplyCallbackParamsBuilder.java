/*
 * Mutable builder for LinkMicApplyCallbackParams whose build requires both param and callback to
 * be set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicApplyCallbackParamsBuilder extends Message.Builder<LinkMicApplyCallbackParams, LinkMicApplyCallbackParamsBuilder> {
   public LinkMicApplyParam2 param;
   public MoltenFfiInstanceMsg2 callback;

   public LinkMicApplyCallbackParamsBuilder() {
   }

   public LinkMicApplyCallbackParams build() {
      if(this.param == null || this.callback == null) {
         // Receives alternating value and name entries for every required field, not only the null
         // ones, so the names can be matched to whichever values are missing.
         ListUtils15.missingRequired(new Object[]{this.param, "param", this.callback, "callback"});
      }

      return new LinkMicApplyCallbackParams(this.param, this.callback, this.buildUnknownFields());
   }
}
