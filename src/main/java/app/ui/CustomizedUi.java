/*
 * Wire message with a UI type number, a content string and a Template2. Every field starts null
 * and stays null unless its tag is decoded.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CustomizedUi extends Message<CustomizedUi, CustomizedUiBuilder> {
    public static final ProtoAdapter<CustomizedUi> ADAPTER = new CustomizedUiAdapter();
    public Integer ui_type;
    public String customized_ui_content;
    public Template2 template;

    public CustomizedUi() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public CustomizedUiBuilder newBuilder() {
        return null;
    }
}
