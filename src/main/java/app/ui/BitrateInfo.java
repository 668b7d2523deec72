/*
 * Wire message that pairs a name with a bitrate_image. Its serialization goes through the static
 * NamedBitrateImageAdapter passed to the superclass.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BitrateInfo extends Message<BitrateInfo, BitrateInfoBuilder> {
    /**
     * Built once when the class loads and shared by every instance. Both public fields start null
     * until a decoder or caller assigns them.
     */
    public static final ProtoAdapter<BitrateInfo> ADAPTER = new NamedBitrateImageAdapter();
    public ImageModel2 bitrate_image;
    public String name;

    public BitrateInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public BitrateInfoBuilder newTypedBuilder() {
        return null;
    }
}
