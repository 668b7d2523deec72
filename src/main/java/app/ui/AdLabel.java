/*
 * Holds a Wire protobuf message for an ad label: text, color, icon, click value, a promote flag
 * and an extra string, each a nullable boxed field. AdLabelAdapter, shared through the static
 * ADAPTER, reads and writes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AdLabel extends Message<AdLabel, AdLabelBuilder> {
    public static final ProtoAdapter<AdLabel> ADAPTER = new AdLabelAdapter();
    public String extra;
    public Boolean is_promote_ad_label;
    public Integer label_click;
    public String label_color;
    public Integer label_icon;
    public String label_text;

    @Override // com.squareup.wire.Message
    public Message.Builder<AdLabel, AdLabelBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public AdLabel() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public AdLabelBuilder createBuilder() {
        return null;
    }
}
