/*
 * Protobuf message carrying five nullable strings and one nullable Integer, with ADAPTER as the
 * codec the Message base uses for it; unset fields stay null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LabelStyle extends Message<LabelStyle, LabelStyleBuilder> {
    public static final ProtoAdapter<LabelStyle> ADAPTER = new LabelStyleAdapter2();
    public String background_color;
    public String dark_background_color;
    public String dark_font_color;
    public String font_color;
    public Integer font_size;
    public String label_name;

    @Override // com.squareup.wire.Message
    public LabelStyleBuilder newBuilder() {
        return null;
    }

    public LabelStyle() {
        // New instances begin with an empty unknown-field buffer.
        super(ADAPTER, ByteString.EMPTY);
    }

}
