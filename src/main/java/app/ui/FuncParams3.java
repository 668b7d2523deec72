/*
 * Immutable protobuf message pairing a required LinkMicKickoutParam2 at tag 1 with a required
 * MoltenFfiInstanceMsg2 at tag 2, created by FuncParamsBuilder3 and serialized by
 * FuncParamsAdapter3. Equality and hashing cover the unknown-field bytes plus both fields, and the
 * hash is cached after its first computation.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FuncParams3 extends Message<FuncParams3, FuncParamsBuilder3> {
   public static final long serialVersionUID = 0L;
   /**
    * Passed to the superclass by the constructor, which ties every instance to FuncParamsAdapter3.
    */
   public static final ProtoAdapter<FuncParams3> ADAPTER = new FuncParamsAdapter3();
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicKickoutParam#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final LinkMicKickoutParam2 param;
   @WireField(
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final MoltenFfiInstanceMsg2 callback;

   public FuncParams3(LinkMicKickoutParam2 param, MoltenFfiInstanceMsg2 callback) {
      this(param, callback, ByteString.EMPTY);
   }

   public FuncParams3(LinkMicKickoutParam2 param, MoltenFfiInstanceMsg2 callback, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.param = param;
      this.callback = callback;
   }

   @Override
   public boolean equals(Object other) {
      if (other != this) {
         if (!(other instanceof FuncParams3)) {
            return false;
         } else {
            FuncParams3 o = (FuncParams3) other;
            // Both fields are dereferenced, so this expects the non-null values that
            // FuncParamsBuilder3.build enforces.
            return this.unknownFields().equals(o.unknownFields())
               && this.param.equals(o.param)
               && this.callback.equals(o.callback);
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      // Zero marks an uncomputed hash; for unknown-field hash u and field hashes p and c the value
      // is (u*37 + p)*37 + c.
      if (result == 0) {
         int computed = this.unknownFields().hashCode();
         computed = computed * 37 + this.param.hashCode();
         computed = computed * 37 + this.callback.hashCode();
         this.hashCode = computed;
         result = computed;
      }

      return result;
   }

   @Override
   public FuncParamsBuilder3 newBuilder() {
      FuncParamsBuilder3 builder = new FuncParamsBuilder3();
      builder.param = this.param;
      builder.callback = this.callback;
      // Unknown fields are copied too, so a message rebuilt from this builder re-encodes them.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", param=");
      builder.append(this.param);
      builder.append(", callback=");
      builder.append(this.callback);
      // Replaces the leading ", " with the fixed label, giving label{param=..., callback=...}.
      builder.replace(0, 2, "FuncParamsX2cbe481561fe766b{");
      builder.append('}');
      return builder.toString();
   }
}
