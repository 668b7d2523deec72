/*
 * Converts an ACLCommonStruct message to and from protobuf bytes with Wire. decode reads tags 1 to
 * 9 into the object's public fields. encodedSize gives the byte length of those same fields, and
 * encode writes them in ascending tag order, followed by the stored unknown-field bytes.
 * encodedSize and encode must list the same tags with the same adapters, so that the predicted
 * length matches what is actually written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class ActionResultAdapter extends ProtoAdapter {
   public ActionResultAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ACLCommonStruct.class);
   }

   /**
    * The input may carry fields in any order, and a duplicate tag replaces the earlier value. Tags
    * that are not read leave the corresponding field at the new object's default.
    */
   public final Object decode(ProtoReader reader) throws IOException {
      ACLCommonStruct result = new ACLCommonStruct();
      long beginToken = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(beginToken);
            return result;
         }

         switch(tag) {
         case 1:
            result.code = (Integer)INT32.decode(reader);
            break;
         case 2:
            result.show_type = (Integer)INT32.decode(reader);
            break;
         case 3:
            result.toast_msg = (String)STRING.decode(reader);
            break;
         case 4:
            result.extra = (String)STRING.decode(reader);
            break;
         case 5:
            result.transcode = (Integer)INT32.decode(reader);
            break;
         case 6:
            result.mute = (Boolean)BOOL.decode(reader);
            break;
         case 7:
            result.popup_msg = (String)STRING.decode(reader);
            break;
         case 8:
            result.platform_id = (String)STRING.decode(reader);
            break;
         case 9:
            result.action_id = (String)STRING.decode(reader);
            break;
         // An unrecognized tag is consumed with the adapter for its wire type, so the next nextTag
         // call starts on a field boundary. The value itself is not stored.
         default:
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
            break;
         }
      }
   }

   /**
    * Sizes follow protobuf varint rules. For example, code = 0 on tag 1 takes 2 bytes (key plus
    * one varint byte). A negative INT32 such as -1 is sign-extended to a ten-byte varint, so it
    * takes 11 bytes.
    */
   public final int encodedSize(Object value1) {
      ACLCommonStruct result = (ACLCommonStruct) value1;
      return INT32.encodedSizeWithTag(1, result.code)
         + INT32.encodedSizeWithTag(2, result.show_type)
         + STRING.encodedSizeWithTag(3, result.toast_msg)
         + STRING.encodedSizeWithTag(4, result.extra)
         + INT32.encodedSizeWithTag(5, result.transcode)
         + BOOL.encodedSizeWithTag(6, result.mute)
         + STRING.encodedSizeWithTag(7, result.popup_msg)
         + STRING.encodedSizeWithTag(8, result.platform_id)
         + STRING.encodedSizeWithTag(9, result.action_id)
         + result.unknownFields().size();
   }

   /**
    * encodeWithTag writes nothing for a null field, so only fields that are set reach the writer.
    */
   public final void encode(ProtoWriter writer, Object value1) throws IOException {
	   ACLCommonStruct result= (ACLCommonStruct) value1;
       INT32.encodeWithTag(writer, 1, result.code);
       INT32.encodeWithTag(writer, 2, result.show_type);
       STRING.encodeWithTag(writer, 3, result.toast_msg);
       STRING.encodeWithTag(writer, 4, result.extra);
       INT32.encodeWithTag(writer, 5, result.transcode);
       BOOL.encodeWithTag(writer, 6, result.mute);
       STRING.encodeWithTag(writer, 7, result.popup_msg);
       STRING.encodeWithTag(writer, 8, result.platform_id);
       STRING.encodeWithTag(writer, 9, result.action_id);
       // The unknown-field bytes go last, after every known tag, which matches the final term of
       // encodedSize.
       writer.writeBytes(result.unknownFields());
   }

}
