/*
 * Holds a banner item message with text content, an int32 type and an ImageModel2 icon, all null
 * by default. BannerItemAdapter, set as ADAPTER in the static block, converts it to and from
 * protobuf bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BannerItem extends Message<BannerItem, BannerItemBuilder> {
    public static final ProtoAdapter<BannerItem> ADAPTER;
    public String content;
    public Integer type;
    public ImageModel2 icon;

    public BannerItem() {
        super(BannerItem.ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public BannerItemBuilder newTypedBuilder() {
        return null;
    }

    static {
        ADAPTER = new BannerItemAdapter();
    }
}
