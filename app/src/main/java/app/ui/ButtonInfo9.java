/*
 * Wire message with five optional string fields, each null until decode sets it; it is sized,
 * written and read through the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ButtonInfo9 extends Message<ButtonInfo9, ButtonInfoBuilder4> {
    public static final ProtoAdapter<ButtonInfo9> ADAPTER = new ButtonInfoAdapter5();
    public String button_background_color;
    public String image_url;
    public String live_group_id;
    public String source;
    public String title;

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public ButtonInfo9() {
        // Created with empty unknown fields, which encode then writes as zero bytes.
        super(ADAPTER, ByteString.EMPTY);
    }

    public final ButtonInfoBuilder4 createBuilder() {
        return null;
    }
}
