/*
 * Protobuf message that pairs a required apply parameter (field 1) with a required callback
 * instance message (field 2). LinkMicApplyCallbackParamsAdapter encodes and decodes it, and
 * LinkMicApplyCallbackParamsBuilder assembles it. newBuilder copies both references plus the
 * unknown fields into a fresh builder for changes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.WireField.Label;

import okio.ByteString;

public final class LinkMicApplyCallbackParams extends Message<LinkMicApplyCallbackParams, LinkMicApplyCallbackParamsBuilder> {
   public static final ProtoAdapter<LinkMicApplyCallbackParams> ADAPTER = new LinkMicApplyCallbackParamsAdapter();
   public static final long serialVersionUID = 0L;
   /**
    * Required: the builder checks it for null, and equals and hashCode call methods on it without
    * a null check.
    */
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicApplyParam#ADAPTER",
      label = Label.REQUIRED,
      tag = 1
   )
   public final LinkMicApplyParam2 param;
   /**
    * The callback carries the same requirement as param.
    */
   @WireField(
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
      label = Label.REQUIRED,
      tag = 2
   )
   public final MoltenFfiInstanceMsg2 callback;

   public LinkMicApplyCallbackParams(LinkMicApplyParam2 param, MoltenFfiInstanceMsg2 callback) {
      this(param, callback, ByteString.EMPTY);
   }

   public LinkMicApplyCallbackParams(LinkMicApplyParam2 param, MoltenFfiInstanceMsg2 callback, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.param = param;
      this.callback = callback;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof LinkMicApplyCallbackParams)) {
         return false;
      } else {
         LinkMicApplyCallbackParams o = (LinkMicApplyCallbackParams)other;
         // Fields are compared in declaration order after the unknown fields, stopping at the
         // first mismatch.
         return this.unknownFields().equals(o.unknownFields()) && this.param.equals(o.param) && this.callback.equals(o.callback);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // The hash is ((u * 37) + p) * 37 + c, where u, p and c are the unknown-field, param and
         // callback hashes; with u = 1, p = 2 and c = 3 it is (37 + 2) * 37 + 3 = 1446.
         result = (this.unknownFields().hashCode() * 37 + this.param.hashCode()) * 37 + this.callback.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   /**
    * The builder receives the same nested instances, not copies, which is fine because they are
    * immutable messages.
    */
   public LinkMicApplyCallbackParamsBuilder newBuilder() {
      LinkMicApplyCallbackParamsBuilder builder = new LinkMicApplyCallbackParamsBuilder();
      builder.param = this.param;
      builder.callback = this.callback;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", param=").append(this.param);
      builder.append(", callback=").append(this.callback);
      // The leading ", " is replaced by the prefix, which gives prefix{param=..., callback=...}.
      return builder.replace(0, 2, "FuncParamsX1820478b02125135{").append('}').toString();
   }
}
