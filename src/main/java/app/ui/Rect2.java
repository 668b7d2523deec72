/*
 * Wire protobuf message for four Integer edges: top, left, right and bottom. RectAdapter sizes,
 * writes and reads them with tags 1 to 4 in that order.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Rect2 extends Message<Rect2, RectBuilder> {
   public static final ProtoAdapter<Rect2> ADAPTER;
   public Integer bottom;
   public Integer left;
   public Integer right;
   public Integer top;

   static {
      // The constructor passes this adapter to super, so it must be set first.
      ProtoAdapter adapter = new RectAdapter();
      ADAPTER = adapter;
   }

   public Rect2() {
      super(ADAPTER, ByteString.EMPTY);
      this.top = null;
      this.left = null;
      this.right = null;
      this.bottom = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public RectBuilder newTypedBuilder() {
      return null;
   }
}
