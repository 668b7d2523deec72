/*
 * Builds a KickoutRequest in which only param is checked for null; callback goes to the
 * constructor as given, null included.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ParamCallbackBuilder extends Message.Builder<KickoutRequest, ParamCallbackBuilder> {
   public LinkMicKickoutParam2 param;
   public MoltenFfiInstanceMsg2 callback;

   @Override
   public final KickoutRequest build() {
      LinkMicKickoutParam2 p;
      if ((p = this.param) == null) {
         ListUtils15.throwMissingFields(p, "param");
         throw null;
      } else {
         return new KickoutRequest(param, callback, this.buildUnknownFields());
      }
   }
}
