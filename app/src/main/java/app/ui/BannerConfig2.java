/*
 * Holds a banner configuration message whose seven nullable fields BannerConfigAdapter reads from
 * protobuf bytes and sizes for writing. The static block installs that adapter as ADAPTER before
 * any outside code can construct an instance. Each new instance starts with every field null and
 * no unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BannerConfig2 extends Message<BannerConfig2, BannerConfigBuilder> {
    public static final ProtoAdapter<BannerConfig2> ADAPTER;
    public Boolean has_qualified;
    public Integer addon_banner_info_item_type;
    public Integer banner_ratio;
    public String content;
    public String sub_content;
    public String threshold_diff;
    public String threshold_diff_str;

    public BannerConfig2() {
        super(BannerConfig2.ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public BannerConfigBuilder newTypedBuilder() {
        return null;
    }

    static {
        ADAPTER = new BannerConfigAdapter();
    }
}
