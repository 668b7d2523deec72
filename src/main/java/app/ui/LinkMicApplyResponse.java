/*
 * Protobuf message that carries the response to an apply request: the required original apply
 * parameters, an optional JSON string and an optional raw byte payload.
 * LinkMicApplyResponseAdapter serializes it, and LinkMicApplyResponseBuilder requires param to be
 * set. Either payload may be null, so equals, hashCode and toString check both for null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.WireField.Label;

import okio.ByteString;

public final class LinkMicApplyResponse extends Message<LinkMicApplyResponse, LinkMicApplyResponseBuilder> {
   public static final ProtoAdapter<LinkMicApplyResponse> ADAPTER = new LinkMicApplyResponseAdapter();
   public static final ByteString DEFAULT_RSP_PB;
   public static final long serialVersionUID = 0L;

   static {
      // Set in a static block as the declared default for rsp_pb, but the constructors keep a null
      // rsp_pb as null instead of replacing it.
      DEFAULT_RSP_PB = ByteString.EMPTY;
   }

   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicApplyParam#ADAPTER",
      label = Label.REQUIRED,
      tag = 1
   )
   public final LinkMicApplyParam2 param;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
   )
   public final String rsp_json;
   /**
    * Optional binary payload under tag 3, held as an immutable okio ByteString.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 3
   )
   public final ByteString rsp_pb;

   public LinkMicApplyResponse(LinkMicApplyParam2 param, String rsp_json, ByteString rsp_pb) {
      this(param, rsp_json, rsp_pb, ByteString.EMPTY);
   }

   public LinkMicApplyResponse(LinkMicApplyParam2 param, String rsp_json, ByteString rsp_pb, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.param = param;
      this.rsp_json = rsp_json;
      this.rsp_pb = rsp_pb;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof LinkMicApplyResponse)) {
         return false;
      } else {
         LinkMicApplyResponse o = (LinkMicApplyResponse)other;
         // param is never null once built, so it is compared directly; both payloads use the
         // null-tolerant comparison.
         return this.unknownFields().equals(o.unknownFields()) && this.param.equals(o.param) && ListUtils15.valueEquals(this.rsp_json, o.rsp_json) && ListUtils15.valueEquals(this.rsp_pb, o.rsp_pb);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // A null payload adds 0: with u = 1, p = 2, no JSON and no bytes, the result is
         // ((1*37+2)*37+0)*37+0 = 53391.
         result = ((this.unknownFields().hashCode() * 37 + this.param.hashCode()) * 37 + (this.rsp_json != null?this.rsp_json.hashCode():0)) * 37 + (this.rsp_pb != null?this.rsp_pb.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public LinkMicApplyResponseBuilder newBuilder() {
      LinkMicApplyResponseBuilder builder = new LinkMicApplyResponseBuilder();
      builder.param = this.param;
      builder.rspJson = this.rsp_json;
      builder.rspPb = this.rsp_pb;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", param=").append(this.param);
      // Absent payloads are left out of the text, so a response with only param prints just the
      // param entry.
      if(this.rsp_json != null) {
         builder.append(", rsp_json=").append(this.rsp_json);
      }

      if(this.rsp_pb != null) {
         builder.append(", rsp_pb=").append(this.rsp_pb);
      }

      return builder.replace(0, 2, "FuncParamsX6919ac8122d6790d{").append('}').toString();
   }
}
