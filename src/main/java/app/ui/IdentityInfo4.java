/*
 * Wire message for an identity label: light and dark logos, label colours and text, an explanation
 * schema, a templated label name, a shop key, a brand logo, a style type and a light/dark image.
 * The constructor gives the Wire base empty unknown-field bytes, and every field starts null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class IdentityInfo4 extends Message<IdentityInfo4, IdentityInfoBuilder> {
    public static final ProtoAdapter<IdentityInfo4> ADAPTER = new IdentityInfoAdapter3();
    public ImageInfo3 identity_logo;
    public ImageInfo3 identity_logo_dark;
    public String identity_label_bg_color;
    public String identity_label_bg_color_dark;
    public String identity_label_text;
    public String identity_label_text_color;
    public String identity_label_text_color_dark;
    public String explanation_schema;
    public TemplateText2 identity_label_name;
    public String shop_identity_key;
    public ImageInfo3 brand_logo;
    public Integer style_type;
    public LightDarkImage identity_image_logo;

    public IdentityInfo4() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public IdentityInfoBuilder newBuilder() {
        return null;
    }
}
