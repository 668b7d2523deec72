/*
 * Decodes CardBinPromo messages with Wire and sums per-tag byte costs in encodedSize. Tag 2 goes
 * to BankMeta2's own adapter, which reads the nested message in place; the other four tags are
 * strings.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class CardBinAdapter extends ProtoAdapter<CardBinPromo> {
    public CardBinAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CardBinPromo.class);
    }

    @Override public CardBinPromo decode(ProtoReader reader) throws IOException {
      CardBinPromo message = new CardBinPromo();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: message.card_bin = ProtoAdapter.STRING.decode(reader); break;
          // The nested adapter brackets its sub-message with its own beginMessage and endMessage,
          // so the outer loop resumes right after those bytes; a second tag 2 replaces the first
          // instead of merging with it.
          case 2: message.bank_meta = BankMeta2.ADAPTER.decode(reader); break;
          case 3: message.desc = ProtoAdapter.STRING.decode(reader); break;
          case 4: message.promotion_unique_key = ProtoAdapter.STRING.decode(reader); break;
          case 5: message.desc_selected = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Unknown fields are read and dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
          }
        }
      }
      reader.endMessage(token);
      return message;
    }

    @Override public int encodedSize(CardBinPromo value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_bin)
          + BankMeta2.ADAPTER.encodedSizeWithTag(2, value.bank_meta)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.desc)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.promotion_unique_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.desc_selected)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, CardBinPromo value) throws IOException {
      // Writes nothing.
    }
}
