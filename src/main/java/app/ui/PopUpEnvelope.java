/*
 * Wire message wrapping a pop-up response: an integer type and a schema string, plus an optional
 * PopUpMessage2 sheet and an optional PopUp2, all set by PopUpEnvelopeAdapter.decode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PopUpEnvelope extends Message<PopUpEnvelope, PopUpEnvelopeBuilder> {
    public static final ProtoAdapter<PopUpEnvelope> ADAPTER = new PopUpEnvelopeAdapter();
    public PopUp2 pop_up;
    public String schema;
    public PopUpMessage2 sheet;
    public Integer type;

    /**
     * The only constructor fixes unknown fields to ByteString.EMPTY, so they add zero to
     * encodedSize.
     */
    public PopUpEnvelope() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newBuilderHelper();
        return null;
    }

    public PopUpEnvelopeBuilder newBuilderHelper() {
        return null;
    }
}
