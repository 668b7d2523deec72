/*
 * Plain Wire message with seven nullable public button fields, which ButtonInfoAdapter3.decode
 * fills one tag at a time; every instance starts with empty unknown-field bytes and names ADAPTER
 * as its codec.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ButtonInfo6 extends Message<ButtonInfo6, ButtonInfoBuilder2> {
    public static final ProtoAdapter<ButtonInfo6> ADAPTER = new ButtonInfoAdapter3();
    public Integer available_count;
    public Integer button_style;
    public String button_text;
    public String click_hint;
    public String click_hint_toast_name;
    public Integer popup_style;
    public Integer status;

    // No builder is provided; always returns null.
    @Override
    public ButtonInfoBuilder2 newBuilder() {
        return null;
    }

    public ButtonInfo6() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
