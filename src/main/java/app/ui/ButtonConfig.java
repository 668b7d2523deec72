/*
 * Holds three optional values that ButtonConfigAdapter fills field by field while decoding. Each
 * instance is bound to the shared ADAPTER and starts with empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ButtonConfig extends Message<ButtonConfig, ButtonConfigBuilder> {
    public static final ProtoAdapter<ButtonConfig> ADAPTER = new ButtonConfigAdapter();
    public TemplateText2 authorization_statement;
    public Integer global_button_style;
    public BillInfoSettingProto settings;

    @Override
    public ButtonConfigBuilder newBuilder() {
        return null;
    }

    public ButtonConfig() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
