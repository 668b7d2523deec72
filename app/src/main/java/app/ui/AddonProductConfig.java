/*
 * Protobuf message holding two nullable Integer and two nullable Boolean fields, converted to and
 * from bytes by the shared ADAPTER instance; fields stay null until set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AddonProductConfig extends Message<AddonProductConfig, AddonProductConfigBuilder> {
    public static final ProtoAdapter<AddonProductConfig> ADAPTER = new AddonProductDisplayAdapter();
    public Integer addon_product_checkbox_type;
    public Integer addon_product_link_type;
    public Boolean display_selected_product_in_shop_group;
    public Boolean show_separator_between_shop_order;

    @Override // com.squareup.wire.Message
    public AddonProductConfigBuilder newBuilder() {
        return null;
    }

    public AddonProductConfig() {
        // Binds ADAPTER and an empty unknown-field buffer to the base Message.
        super(ADAPTER, ByteString.EMPTY);
    }

}
