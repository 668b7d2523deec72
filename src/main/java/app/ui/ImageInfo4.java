/*
 * Holds a Wire protobuf image message with twenty-one fields, and ImageInfoAdapter6 is its shared
 * ADAPTER for encoding, sizing and decoding. Scalars, strings and the nested models start null.
 * The two repeated string lists come from EmptyListHolder.newMutableList, and decoding appends to
 * them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ImageInfo4 extends Message<ImageInfo4, ImageInfoBuilder3> {
    public static final ProtoAdapter<ImageInfo4> ADAPTER = new ImageInfoAdapter6();

    public Long data_size;

    public String file_cs;

    public String file_hash;

    public String file_id;

    public Integer height;

    public Integer image_index;

    public ImageMediaModel image_media_model;

    public Long image_source;

    public Boolean invalid;

    public String md5;

    public String player_access_key;

    public PreviewData2 preview;

    public Integer primary_image_type;

    public Integer seq;

    public Integer type;

    public String uri;

    public String url_key;

    public List<String> url_prefix;

    /**
     * url_list is set here and url_prefix in the constructor, and both must be non-null before
     * decode calls add for tags 2 and 14.
     */
    public List<String> url_list = EmptyListHolder.newMutableList();

    public Integer url_sub_type;

    public Integer width;

    public final ImageInfoBuilder3 createBuilder() {
        return null;
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public ImageInfo4() {
        super(ADAPTER, ByteString.EMPTY);
        this.url_prefix = EmptyListHolder.newMutableList();
    }
}
