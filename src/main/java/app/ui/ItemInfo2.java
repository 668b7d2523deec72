/*
 * Wire message with five optional fields, two int32s, a nested MaterialFile, a nested StickerInfo8
 * and a string, encoded at tags 1 to 5 by the shared ItemInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ItemInfo2 extends Message<ItemInfo2, ItemInfoBuilder> {
    public static final ProtoAdapter<ItemInfo2> ADAPTER = new ItemInfoAdapter();

    /**
     * Null omits tag 1.
     */
    public Integer type;

    public Integer priority;

    public MaterialFile item_like_egg;

    public StickerInfo8 sticker_pendant;

    public String data;

    public ItemInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public ItemInfoBuilder newTypedBuilder() {
        return null;
    }
}
