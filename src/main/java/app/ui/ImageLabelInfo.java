/*
 * Protobuf message holding two nested ImageResource values and two nullable Integers, encoded and
 * decoded through ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ImageLabelInfo extends Message<ImageLabelInfo, ImageLabelInfoBuilder> {
    public static final ProtoAdapter<ImageLabelInfo> ADAPTER = new ImageInfoAdapter3();
    public Integer height;
    public ImageResource label_large;
    public ImageResource label_thumb;
    public Integer width;

    @Override // com.squareup.wire.Message
    public ImageLabelInfoBuilder newBuilder() {
        return null;
    }

    public ImageLabelInfo() {
        // Passes ADAPTER to the base Message together with an empty unknown-field buffer.
        super(ADAPTER, ByteString.EMPTY);
    }

}
