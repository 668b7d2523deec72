/*
 * Message type for product details such as name, icon, tips, contact and banner panels plus three
 * repeated lists, tied to the shared ProductInfoAdapter for serialization.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ProductInfo2 extends Message<ProductInfo2, MessageBuilder19> {
    /**
     * Single shared adapter. It is created when the class loads, before any constructor passes it
     * to the superclass.
     */
    public static final ProtoAdapter<ProductInfo2> ADAPTER = new ProductInfoAdapter();
    public BottomTip2 bottom_tip;
    public IconLink contact_detail;
    public BannerStyle2 expose_panel;
    public Icon3 icon;
    public String name;
    public LinkArgument prefix_name;
    public List<PrivacyPolicy2> privacy_policy;
    public List<ProtoUserRightDetail> price_right_details;
    public String track_params;
    public List<ProtoUserRightDetail> user_right_details;

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public final MessageBuilder19 newTypedBuilder() {
        return null;
    }

    public ProductInfo2() {
        // EMPTY unknown fields mean a new instance re-encodes only its modeled fields.
        super(ADAPTER, ByteString.EMPTY);
        // All three repeated fields are set in the constructor rather than left null.
        this.user_right_details = ListUtils15.newMutableList();
        this.privacy_policy = ListUtils15.newMutableList();
        this.price_right_details = ListUtils15.newMutableList();
    }
}
