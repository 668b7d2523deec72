/*
 * Holds two nested Image2 messages, light at tag 1 and dark at tag 2, which the static ADAPTER
 * reads from protobuf.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LightDarkImage extends Message<LightDarkImage, LightDarkImageBuilder> {
    public static final ProtoAdapter<LightDarkImage> ADAPTER = new LightDarkImageAdapter();
    /**
     * Stays null when tag 2 is absent from the input.
     */
    public Image2 dark;
    public Image2 light;

    // Builders are not supported; always returns null.
    public LightDarkImageBuilder createBuilder() {
        return null;
    }

    @Override
    public LightDarkImageBuilder newBuilder() {
        createBuilder();
        return null;
    }

    public LightDarkImage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
