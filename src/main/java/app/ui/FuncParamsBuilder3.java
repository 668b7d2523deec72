/*
 * Builds FuncParams3 only when param and callback are both set; if either is null, both values and
 * their names go to ListUtils15.throwMissingFields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FuncParamsBuilder3 extends Message.Builder<FuncParams3, FuncParamsBuilder3> {
   public LinkMicKickoutParam2 param;
   public MoltenFfiInstanceMsg2 callback;

   @Override
   public final FuncParams3 build() {
      LinkMicKickoutParam2 p;
      if ((p = this.param) == null || callback == null) {
         ListUtils15.throwMissingFields(p, "param", callback, "callback");
         throw null;
      } else {
         return new FuncParams3(param, callback, this.buildUnknownFields());
      }
   }
}
