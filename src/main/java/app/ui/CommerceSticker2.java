/*
 * Holds a Wire protobuf message for a commerce sticker: its numeric id, an icon image, letters, an
 * open URL, a web URL and that page's title, all null until assigned. CommerceStickerAdapter,
 * exposed as ADAPTER, handles its bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CommerceSticker2 extends Message<CommerceSticker2, CommerceStickerBuilder> {
    public static final ProtoAdapter<CommerceSticker2> ADAPTER = new CommerceStickerAdapter();
    public Long commerce_sticker_id;
    public ImageModel2 icon_url;
    public String letters;
    public String open_url;
    public String web_url;
    public String web_url_title;

    @Override // com.squareup.wire.Message
    public Message.Builder<CommerceSticker2, CommerceStickerBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public CommerceSticker2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public CommerceStickerBuilder createBuilder() {
        return null;
    }
}
