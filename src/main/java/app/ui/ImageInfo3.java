/*
 * Wire protobuf message of image attributes: integer sizes and types, strings such as uri and
 * color, two string URL lists, nested ImageInfo3 entries in all_size_image_list, and a
 * string-to-string extra map, all decoded by ImageInfoAdapter5.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class ImageInfo3 extends Message<ImageInfo3, ImageInfoBuilder2> {
    public static final ProtoAdapter<ImageInfo3> ADAPTER = new ImageInfoAdapter5();
    /**
     * Holds nested ImageInfo3 messages, so one value can contain further values of its own type.
     */
    public List<ImageInfo3> all_size_image_list;
    public String blurhash;
    public String color;
    public Map<String, String> extra;
    public Integer height;
    public Integer image_type;
    public String mimetype;
    public Float ratio;
    public String remove_gap;
    public String size;
    public Integer size_type;
    public Integer source_type;
    public String thumb_uri;
    public List<String> thumb_url_list;
    public String tint_color;
    public String uri;
    public List<String> url_list;
    public Integer width;

    @Override
    public Message.Builder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public ImageInfo3() {
        super(ADAPTER, ByteString.EMPTY);
        // The three lists and the map are created here because decode appends to them and puts
        // into them without null checks.
        this.thumb_url_list = ListUtils15.newMutableList();
        this.url_list = ListUtils15.newMutableList();
        this.all_size_image_list = ListUtils15.newMutableList();
        this.extra = new LinkedHashMap<>();
    }

    public ImageInfoBuilder2 newBuilderTyped() {
        return null;
    }
}
