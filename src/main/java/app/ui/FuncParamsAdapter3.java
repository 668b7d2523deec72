/*
 * Reads and writes FuncParams3 as a length-delimited message whose two tags each hold a nested
 * message, delegating their bytes to LinkMicKickoutParam2.ADAPTER and
 * MoltenFfiInstanceMsg2.ADAPTER. decode gathers fields in a FuncParamsBuilder3 and builds once
 * nextTag reports the end, so a missing tag surfaces from build.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class FuncParamsAdapter3 extends ProtoAdapter {
   public FuncParamsAdapter3() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncParams3.class);
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      FuncParamsBuilder3 builder = new FuncParamsBuilder3();
      long beginMessage = reader.beginMessage();

      while (true) {
         do {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
               reader.endMessage(beginMessage);
               return builder.build();
            }
            // Any tag other than 1 or 2 is decoded with its raw encoding and stored as an unknown
            // field; a repeated known tag keeps the last value read.
            if (nextTag != 1) {
               if (nextTag != 2) {
                  FieldEncoding encoding = reader.peekFieldEncoding();
                  builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                  break;
               }

               builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader);
            } else {
               builder.param = LinkMicKickoutParam2.ADAPTER.decode(reader);
            }
         } while (true);
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object o) throws IOException {
      FuncParams3 value = (FuncParams3) o;
      LinkMicKickoutParam2.ADAPTER.encodeWithTag(writer, 1, value.param);
      MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
      // Unknown fields are appended after tags 1 and 2, matching the total that encodedSize
      // reports.
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public final int encodedSize(Object o) {
      FuncParams3 value = (FuncParams3) o;
      return LinkMicKickoutParam2.ADAPTER.encodedSizeWithTag(1, value.param)
         + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback)
         + value.unknownFields().size();
   }

   @Override
   public final Object redact(Object value) {
      FuncParamsBuilder3 builder = ((FuncParams3) value).newBuilder();
      builder.param = LinkMicKickoutParam2.ADAPTER.redact(builder.param);
      // Both nested messages are redacted recursively, and the unknown fields are then discarded
      // from the copy.
      builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback);
      builder.clearUnknownFields();
      return builder.build();
   }
}
