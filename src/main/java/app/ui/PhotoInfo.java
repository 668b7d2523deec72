/*
 * Wire message holding photo and dark_photo strings plus a payment_method_code, serialized by
 * PhotoInfoAdapter2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PhotoInfo extends Message<PhotoInfo, PhotoInfoBuilder> {
    public static final ProtoAdapter<PhotoInfo> ADAPTER = new PhotoInfoAdapter2();
    public String dark_photo;
    /**
     * Null until set, like the other two fields.
     */
    public String payment_method_code;
    public String photo;

    public PhotoInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public PhotoInfoBuilder newTypedBuilder() {
        return null;
    }
}
