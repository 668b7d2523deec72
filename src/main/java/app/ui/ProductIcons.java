/*
 * Holds a Wire protobuf message of four ImageInfo3 icons, light and dark plus their suffix
 * variants, each null until decoded. ProductIconsAdapter is the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ProductIcons extends Message<ProductIcons, ProductIconsBuilder> {
    public static final ProtoAdapter<ProductIcons> ADAPTER = new ProductIconsAdapter();
    public ImageInfo3 dark_icon;
    public ImageInfo3 light_icon;
    public ImageInfo3 suffix_dark_icon;
    public ImageInfo3 suffix_light_icon;

    public final ProductIconsBuilder createBuilder() {
        return null;
    }

    @Override
    public final Builder newBuilder() {
        createBuilder();
        return null;
    }

    public ProductIcons() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
