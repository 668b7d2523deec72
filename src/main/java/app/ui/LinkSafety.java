/*
 * Wire protobuf message pairing a display text String and a link address String with three
 * Integers for enabled status, risk score and safety conclusion. All are nullable public fields
 * handled by the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LinkSafety extends Message<LinkSafety, LinkSafetyBuilder> {
    public static final ProtoAdapter<LinkSafety> ADAPTER = new LinkSafetyAdapter();
    public String display_text;
    public String link_address;
    public Integer link_enabled_status;
    public Integer link_risk_score;
    public Integer safety_conclusion;

    public LinkSafety() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final LinkSafetyBuilder newTypedBuilder() {
        return null;
    }
}
