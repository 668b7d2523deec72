/*
 * Message holding two TemplateText2 values and a title string, each null until decoded; every
 * instance starts with empty unknown fields and uses the shared static BannerTipsAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BannerTips extends Message<BannerTips, BannerTipsBuilder> {
    public static final ProtoAdapter<BannerTips> ADAPTER = new BannerTipsAdapter();
    public TemplateText2 banner_tips;
    public TemplateText2 banner_tips_detail;
    public String banner_title;

    @Override
    public BannerTipsBuilder newBuilder() {
        return null;
    }

    public BannerTips() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
