/*
 * Wire message with nine optional fields: two Strings, two Integers, a nested LivePhotoVideo, a
 * ProtoPreviewFlag and three ImageVariant messages, which ImageInfoAdapter places at tags 1 to 9.
 * Every field starts null, and newBuilder returns null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ImageInfo extends Message<ImageInfo, ImageInfoBuilder> {
    public static final ProtoAdapter<ImageInfo> ADAPTER = new ImageInfoAdapter();
    public String alternate_text;
    public Integer height_px;
    public ImageVariant image_thumb;
    public LivePhotoVideo live_photo;
    public ImageVariant static_image_larger;
    public ImageVariant static_image_medium;
    public ProtoPreviewFlag subscription_info;
    public String uri;
    public Integer width_px;

    public ImageInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public ImageInfoBuilder createBuilder() {
        return null;
    }

    // Builders are not supported for this message.
    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
