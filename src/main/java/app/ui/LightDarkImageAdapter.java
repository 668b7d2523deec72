/*
 * Decodes LightDarkImage by passing each tag 1 or tag 2 field to Image2.ADAPTER and storing the
 * result as light or dark. encodedSize sums the sizes of both nested images plus any unknown
 * bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LightDarkImageAdapter extends ProtoAdapter {
    @Override
    public final void encode(ProtoWriter writer, Object obj) {
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LightDarkImage lightDarkImage = new LightDarkImage();
        // The token is handed back to endMessage only after nextTag returns -1, which ends this
        // message's bounds.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        // If tag 1 appears twice, the second Image2 replaces the first instead of
                        // being combined with it.
                        lightDarkImage.light = Image2.ADAPTER.decode(reader);
                        break;
                    case 2:
                        lightDarkImage.dark = Image2.ADAPTER.decode(reader);
                        break;
                    default:
                        // Skips fields with unknown tags.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(token);
                return lightDarkImage;
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        LightDarkImage lightDarkImage = (LightDarkImage) obj;
        // Each image is sized by Image2.ADAPTER together with its tag, so changing either tag
        // number here changes the key bytes counted.
        return Image2.ADAPTER.encodedSizeWithTag(1, lightDarkImage.light) + Image2.ADAPTER.encodedSizeWithTag(2, lightDarkImage.dark) + lightDarkImage.unknownFields().size();
    }

    public LightDarkImageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LightDarkImage.class);
    }
}
