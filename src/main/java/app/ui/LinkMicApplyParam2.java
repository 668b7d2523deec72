/*
 * Protobuf message that describes one apply request: a required invoke id string, an optional
 * nested position message, a required boolean flag and a required nested business-parameter
 * message. LinkMicApplyParamAdapter serializes it, and LinkMicApplyParamBuilder checks the three
 * required fields. newBuilder copies every field reference plus the unknown fields back into a
 * builder. position_data is the only field that equals, hashCode and toString treat as nullable.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.WireField.Label;

import okio.ByteString;

public final class LinkMicApplyParam2 extends Message<LinkMicApplyParam2, LinkMicApplyParamBuilder> {
   public static final ProtoAdapter<LinkMicApplyParam2> ADAPTER = new LinkMicApplyParamAdapter();
   /**
    * Declared default for the flag; the constructors store whatever is passed, including null.
    */
   public static final Boolean DEFAULT_CHECK_PERCEPTION_CENTER = false;
   public static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.REQUIRED,
      tag = 1
   )
   public final String invoke_id;
   /**
    * Optional (no REQUIRED label), so it may be null, and in that case the adapter writes nothing
    * for tag 2.
    */
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicPositionData#ADAPTER",
      tag = 2
   )
   public final LinkMicPositionData2 position_data;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = Label.REQUIRED,
      tag = 3
   )
   public final Boolean check_perception_center;
   /**
    * Required nested message; equals, hashCode and the redaction step all use it without a null
    * check.
    */
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicMultiLiveBizApplyParams#ADAPTER",
      label = Label.REQUIRED,
      tag = 4
   )
   public final LinkMicMultiLiveBizApplyParams2 biz_param;

   public LinkMicApplyParam2(String invoke_id, LinkMicPositionData2 position_data, Boolean check_perception_center, LinkMicMultiLiveBizApplyParams2 biz_param) {
      this(invoke_id, position_data, check_perception_center, biz_param, ByteString.EMPTY);
   }

   /**
    * All fields are stored by reference; unknown fields go to the base class, which keeps them for
    * re-encoding.
    */
   public LinkMicApplyParam2(String invoke_id, LinkMicPositionData2 position_data, Boolean check_perception_center, LinkMicMultiLiveBizApplyParams2 biz_param, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.invoke_id = invoke_id;
      this.position_data = position_data;
      this.check_perception_center = check_perception_center;
      this.biz_param = biz_param;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof LinkMicApplyParam2)) {
         return false;
      } else {
         LinkMicApplyParam2 o = (LinkMicApplyParam2)other;
         // position_data goes through a null-tolerant comparison, while the other fields are
         // compared directly with equals, because only position_data may be absent.
         return this.unknownFields().equals(o.unknownFields()) && this.invoke_id.equals(o.invoke_id) && ListUtils15.valueEquals(this.position_data, o.position_data) && this.check_perception_center.equals(o.check_perception_center) && this.biz_param.equals(o.biz_param);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Each field's hash is folded in with multiplier 37, and an absent position_data adds 0;
         // with hashes u, i, b and z this gives (((u*37+i)*37+0)*37+b)*37+z.
         result = (((this.unknownFields().hashCode() * 37 + this.invoke_id.hashCode()) * 37 + (this.position_data != null?this.position_data.hashCode():0)) * 37 + this.check_perception_center.hashCode()) * 37 + this.biz_param.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public LinkMicApplyParamBuilder newBuilder() {
      LinkMicApplyParamBuilder builder = new LinkMicApplyParamBuilder();
      builder.invokeId = this.invoke_id;
      builder.positionData = this.position_data;
      builder.checkPerceptionCenter = this.check_perception_center;
      builder.bizParam = this.biz_param;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", invoke_id=").append(this.invoke_id);
      // An absent position_data is left out of the text entirely instead of being printed as null.
      if(this.position_data != null) {
         builder.append(", position_data=").append(this.position_data);
      }

      builder.append(", check_perception_center=").append(this.check_perception_center);
      builder.append(", biz_param=").append(this.biz_param);
      // With position_data absent, the result looks like LinkMicApplyParam{invoke_id=abc,
      // check_perception_center=false, biz_param=...}.
      return builder.replace(0, 2, "LinkMicApplyParam{").append('}').toString();
   }
}
