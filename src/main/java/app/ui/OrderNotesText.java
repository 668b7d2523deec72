/*
 * Protobuf message made of six nested BillStarlingTextMessage values, each nullable, converted to
 * and from bytes by the ADAPTER instance that the constructor also passes to the Message base.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class OrderNotesText extends Message<OrderNotesText, OrderNotesTextBuilder> {
    public static final ProtoAdapter<OrderNotesText> ADAPTER = new OrderNotesAdapter();
    public BillStarlingTextMessage express_edt_placeholder;
    public BillStarlingTextMessage order_message_header;
    public BillStarlingTextMessage order_notes_edit;
    public BillStarlingTextMessage order_notes_hint;
    public BillStarlingTextMessage order_notes_text;
    public BillStarlingTextMessage order_notes_title;

    @Override // com.squareup.wire.Message
    public OrderNotesTextBuilder newBuilder() {
        return null;
    }

    public OrderNotesText() {
        // New instances start with an empty unknown-field buffer.
        super(ADAPTER, ByteString.EMPTY);
    }

}
