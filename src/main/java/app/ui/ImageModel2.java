/*
 * Message type holding an image's identifiers, dimensions, URL list and nested media and preview
 * models, with a shared ADAPTER used to serialize it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ImageModel2 extends Message<ImageModel2, ImageModelBuilder> {
    /**
     * One ADAPTER instance is shared by every ImageModel2 and by other adapters that nest this
     * type.
     */
    public static final ProtoAdapter<ImageModel2> ADAPTER = new ImageModelAdapter();
    public Long data_size;
    public String file_cs;
    public String file_hash;
    public String file_id;
    public Integer height;
    public ImageMediaModel2 image_media_model;
    public String player_access_key;
    public PreviewModel preview;
    public String uri;
    public List<String> url_list;
    public String url_key;
    public Integer width;

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public final ImageModelBuilder newTypedBuilder() {
        return null;
    }

    public ImageModel2() {
        // Starts with ByteString.EMPTY, so a new instance carries no unknown fields for encode to
        // copy.
        super(ADAPTER, ByteString.EMPTY);
        // The repeated url_list is set in the constructor rather than left null.
        this.url_list = ListUtils15.newMutableList();
    }
}
