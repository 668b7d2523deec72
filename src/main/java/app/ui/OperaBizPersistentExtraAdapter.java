package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Serializes OperaBizPersistentExtra to protobuf bytes and back, mapping client_source,
 * email_prefix and batch_task_system_message to string tags 1, 2 and 3. decode accumulates into an
 * OperaBizPersistentExtraBuilder while keeping unknown fields, and encode writes those back after
 * the known ones.
 */
public final class OperaBizPersistentExtraAdapter extends ProtoAdapter<OperaBizPersistentExtra> {
   public OperaBizPersistentExtraAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, OperaBizPersistentExtra.class);
   }

   /**
    * Must agree with encode tag for tag; a null field adds 0. Example: email_prefix "ab" alone
    * costs 1 tag byte, 1 length byte and 2 data bytes, 4 bytes in all.
    */
   public final int encodedSize(OperaBizPersistentExtra value) {
      int clientSourceSize = this.STRING.encodedSizeWithTag(1, value.client_source);
      ProtoAdapter adapter = this.STRING;
      String emailPrefix = value.email_prefix;
      byte tag = 2;
      int size = clientSourceSize + adapter.encodedSizeWithTag(tag, emailPrefix);
      int messageSize = this.STRING.encodedSizeWithTag(3, value.batch_task_system_message);
      size += messageSize + value.unknownFields().size();
      return size;
   }

   public final void encode(ProtoWriter writer, OperaBizPersistentExtra value) throws IOException {
      this.STRING.encodeWithTag(writer, 1, value.client_source);
      ProtoAdapter adapter = this.STRING;
      String emailPrefix = value.email_prefix;
      byte tag = 2;
      adapter.encodeWithTag(writer, tag, emailPrefix);
      this.STRING.encodeWithTag(writer, 3, value.batch_task_system_message);
      writer.writeBytes(value.unknownFields());
   }

   /**
    * Returns a copy with the same three string fields but with its unknown-field bytes dropped.
    */
   public final OperaBizPersistentExtra redact(OperaBizPersistentExtra value) {
      OperaBizPersistentExtraBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }

   public final OperaBizPersistentExtra decode(ProtoReader reader) throws IOException {
      OperaBizPersistentExtraBuilder builder = new OperaBizPersistentExtraBuilder();
      long token = reader.beginMessage();

      while(true) {
         // Acts as one loop: only the -1 end-of-message tag leaves it, after endMessage closes the
         // token from beginMessage.
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.clientSource = this.STRING.decode(reader);
               break;
            case 2:
               builder.emailPrefix = this.STRING.decode(reader);
               break;
            case 3:
               builder.batchTaskSystemMessage = this.STRING.decode(reader);
               break;
            // Any other tag is read with the raw adapter for its wire type and kept on the builder
            // as an unknown field.
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }
   }
}
