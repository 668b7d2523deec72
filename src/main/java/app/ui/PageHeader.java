/*
 * Wire protobuf message holding a da_info String plus a DescTextInfo and an Icon3 for
 * page_header_carousel_desc and page_header_carousel_icon. The fields start null, and the static
 * ADAPTER serializes them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PageHeader extends Message<PageHeader, PageHeaderBuilder> {
    public static final ProtoAdapter<PageHeader> ADAPTER = new PageHeaderCarouselAdapter();
    public String da_info;
    public DescTextInfo page_header_carousel_desc;
    public Icon3 page_header_carousel_icon;

    public PageHeader() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final PageHeaderBuilder newTypedBuilder() {
        return null;
    }
}
