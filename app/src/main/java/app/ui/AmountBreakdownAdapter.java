/*
 * Sizes AmountBreakdown messages and reads them from protobuf bytes, mapping tag 1 to item_total,
 * 2 to tax, 3 to shipping, 4 to handling and 5 to discount. decode fills a fresh instance field by
 * field as tags arrive, so if a tag repeats, its last value wins.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AmountBreakdownAdapter extends ProtoAdapter {
    public AmountBreakdownAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AmountBreakdown.class);
    }

    public final int encodedSize(Object obj) {
        AmountBreakdown amountBreakdown = (AmountBreakdown) obj;
        // Adds each string field's tagged size to the stored unknown bytes; Wire's
        // encodedSizeWithTag gives 0 for a null value, so absent fields add nothing.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, amountBreakdown.item_total) + ProtoAdapter.STRING.encodedSizeWithTag(2, amountBreakdown.tax) + ProtoAdapter.STRING.encodedSizeWithTag(3, amountBreakdown.shipping) + ProtoAdapter.STRING.encodedSizeWithTag(4, amountBreakdown.handling) + ProtoAdapter.STRING.encodedSizeWithTag(5, amountBreakdown.discount) + amountBreakdown.unknownFields().size();
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        AmountBreakdown amountBreakdown = new AmountBreakdown();
        // The token ties this nested read to the matching endMessage call, which closes it and
        // returns the reader to the enclosing level.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once this message's bytes are used up.
            if (nextTag == -1) {
                protoReader.endMessage(token);
                return amountBreakdown;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            if (nextTag != 5) {
                                // Any other tag is read with the raw adapter for its wire type and
                                // then dropped, so its bytes are skipped rather than kept as
                                // unknown fields.
                                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                            } else {
                                amountBreakdown.discount = ProtoAdapter.STRING.decode(protoReader);
                            }
                        } else {
                            amountBreakdown.handling = ProtoAdapter.STRING.decode(protoReader);
                        }
                    } else {
                        amountBreakdown.shipping = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    amountBreakdown.tax = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                amountBreakdown.item_total = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {}
}
