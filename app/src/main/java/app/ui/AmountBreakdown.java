/*
 * Holds five parts of a price breakdown as strings, which AmountBreakdownAdapter fills in while
 * decoding; each new instance starts with empty unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AmountBreakdown extends Message<AmountBreakdown, AmountBreakdownBuilder> {
    /**
     * Shared adapter that reads these fields from protobuf tags 1 to 5.
     */
    public static final ProtoAdapter<AmountBreakdown> ADAPTER = new AmountBreakdownAdapter();
    public String discount;
    public String handling;
    public String item_total;
    public String shipping;
    public String tax;

    public AmountBreakdown() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final AmountBreakdownBuilder newBuilder() {
        return null;
    }
}
