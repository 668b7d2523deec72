/*
 * Mutable builder for LinkMicApplyResponse; build requires param, while rspJson and rspPb may stay
 * null.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class LinkMicApplyResponseBuilder extends Message.Builder<LinkMicApplyResponse, LinkMicApplyResponseBuilder> {
   public LinkMicApplyParam2 param;
   public String rspJson;
   public ByteString rspPb;

   public LinkMicApplyResponseBuilder() {
   }

   public LinkMicApplyResponse build() {
      if(this.param == null) {
         // Only param is reported as required, given as its value followed by its proto field
         // name.
         ListUtils15.missingRequired(new Object[]{this.param, "param"});
      }

      return new LinkMicApplyResponse(this.param, this.rspJson, this.rspPb, this.buildUnknownFields());
   }
}
