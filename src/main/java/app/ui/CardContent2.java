/*
 * Holds a card's title, description list, bill summary, button and icon as public mutable fields
 * that CardContentAdapter sets directly, and starts with no unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CardContent2 extends Message<CardContent2, CardContentBuilder2> {
    public static final ProtoAdapter<CardContent2> ADAPTER = new CardContentAdapter();
    public BillSummary bill_summary;
    public Button4 button;
    /**
     * Starts as an empty mutable list so the adapter can append each repeated tag 2 entry in wire
     * order.
     */
    public List<Template3> description = ListUtils15.newMutableList();
    public Icon3 icon;
    public Template3 title;

    public CardContent2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        newContentBuilder();
        return null;
    }

    public CardContentBuilder2 newContentBuilder() {
        return null;
    }
}
