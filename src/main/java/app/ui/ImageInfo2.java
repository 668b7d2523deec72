/*
 * Holds an image description message with width, height and an ordered list of URL strings. The
 * list begins empty from ListUtils15.newMutableList so that decoding can append to it.
 * ImageInfoAdapter4, set as ADAPTER, handles protobuf conversion.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ImageInfo2 extends Message<ImageInfo2, ImageInfoBuilder> {
    public static final ProtoAdapter<ImageInfo2> ADAPTER;
    public Integer height;
    public Integer width;
    public List<String> url_list;

    public ImageInfo2() {
        super(ImageInfo2.ADAPTER, ByteString.EMPTY);
        this.url_list = ListUtils15.newMutableList();
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public ImageInfoBuilder newTypedBuilder() {
        return null;
    }

    static {
        ADAPTER = new ImageInfoAdapter4();
    }
}
