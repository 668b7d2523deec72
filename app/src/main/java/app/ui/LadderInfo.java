/*
 * Wire message with two string fields, face_value and required_amount, both null until
 * LadderInfoAdapter decodes tags 1 and 2 into them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LadderInfo extends Message<LadderInfo, LadderInfoBuilder> {
   public static final ProtoAdapter<LadderInfo> ADAPTER = new LadderInfoAdapter();
   public String face_value;
   public String required_amount;

   public LadderInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public LadderInfoBuilder newBuilder() {
      return null;
   }
}
