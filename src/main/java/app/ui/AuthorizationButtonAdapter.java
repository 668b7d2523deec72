/*
 * Protobuf codec for AuthorizationButton. decode walks the tags into a new message, putting an
 * int32 at tag 1 into global_button_style and a nested RichText at tag 2 into
 * authorization_statement. encodedSize sums both fields plus the unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AuthorizationButtonAdapter extends ProtoAdapter<AuthorizationButton> {
   public AuthorizationButtonAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, AuthorizationButton.class);
   }

   public final AuthorizationButton decode(ProtoReader reader) throws IOException {
      AuthorizationButton message = new AuthorizationButton();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            return message;
         }

         // Tag order differs from field declaration order: tag 1 is the style and tag 2 the
         // statement, and both decode and encodedSize must keep that mapping.
         if(tag != 1) {
            if(tag != 2) {
               // Unknown fields are read and dropped.
               FieldEncoding encoding = reader.peekFieldEncoding();
               ProtoAdapter<?> rawAdapter = encoding.rawProtoAdapter();
               rawAdapter.decode(reader);
            } else {
               message.authorization_statement = RichText.ADAPTER.decode(reader);
            }
         } else {
            message.global_button_style = INT32.decode(reader);
         }
      }
   }

   public final void encode(ProtoWriter writer, AuthorizationButton value) {
   }

   public final int encodedSize(AuthorizationButton value) {
      // Example: style 1 with no statement gives 2 bytes.
      return INT32.encodedSizeWithTag(1, value.global_button_style) + RichText.ADAPTER.encodedSizeWithTag(2, value.authorization_statement) + value.unknownFields().size();
   }
}
