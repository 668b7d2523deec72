/*
 * Wire protobuf message holding a fragment and a vertex shader source string, which
 * ShaderSourceMessageAdapter encodes as tags 1 and 2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShaderSourceMessage extends Message<ShaderSourceMessage, ShaderSourceMessageBuilder> {
   public static final ProtoAdapter<ShaderSourceMessage> ADAPTER = new ShaderSourceMessageAdapter();
   public String fragment;
   public String vertex;

   public ShaderSourceMessage() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public ShaderSourceMessageBuilder createBuilder() {
      return null;
   }

   @Override
   public Message.Builder newBuilder() {
      this.createBuilder();
      return null;
   }
}
