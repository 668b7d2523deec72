/*
 * Wire protobuf message grouping five ImageModel2 references under hd, large, medium, thumb and
 * thumbnail. Any of them may be null, and the static ADAPTER encodes and decodes the set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ImageSet extends Message<ImageSet, ImageSetBuilder> {
    public static final ProtoAdapter<ImageSet> ADAPTER = new ImageSizesAdapter();
    public ImageModel2 hd;
    public ImageModel2 large;
    public ImageModel2 medium;
    public ImageModel2 thumb;
    public ImageModel2 thumbnail;

    public ImageSet() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final ImageSetBuilder newTypedBuilder() {
        return null;
    }
}
