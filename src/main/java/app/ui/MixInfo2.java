/*
 * Wire protobuf message for a mix, holding mix_id, name, name_in_review, an is_default_name flag,
 * an index, an item_total count and an ImageModel2 icon. The boxed field types let each field be
 * null, and MixInfoAdapter's encode and encodedSize treat a null field as absent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MixInfo2 extends Message<MixInfo2, MixInfoBuilder> {
    public static final ProtoAdapter<MixInfo2> ADAPTER = new MixInfoAdapter();
    public ImageModel2 icon;
    public Integer index;
    public Boolean is_default_name;
    public Long item_total;
    public String mix_id;
    public String name;
    public String name_in_review;

    // No builder is provided; always returns null.
    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newBuilderInternal();
        return null;
    }

    /**
     * Every field starts null and unknown fields start empty.
     */
    public MixInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public MixInfoBuilder newBuilderInternal() {
        return null;
    }
}
