/*
 * Decodes a length-delimited Promotion2 whose only known field is tag 1, a nested TemplateText2,
 * and sizes it with the same adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PromotionAdapter extends ProtoAdapter<Promotion2> {
    public PromotionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Promotion2.class);
    }

    @Override
    public final int encodedSize(Promotion2 value) {
        // The nested field's size, with its tag and length prefix, comes from
        // TemplateText2.ADAPTER, and a null field adds zero.
        return TemplateText2.ADAPTER.encodedSizeWithTag(1, value.promotion_text) + value.unknownFields().size();
    }

    @Override
    public final Promotion2 decode(ProtoReader reader) throws IOException {
        Promotion2 promotion = new Promotion2();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                // The nested bytes are handed to TemplateText2.ADAPTER; a second tag 1 replaces
                // the earlier value.
                promotion.promotion_text = TemplateText2.ADAPTER.decode(reader);
            }
        }
        // Closes the scope using the token that beginMessage returned.
        reader.endMessage(token);
        return promotion;
    }

    @Override
    public final void encode(ProtoWriter writer, Promotion2 value) {
    }
}
