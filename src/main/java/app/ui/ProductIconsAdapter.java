/*
 * Sizes and decodes ProductIcons in protobuf wire format. Tags 1 to 4 map to light_icon,
 * dark_icon, suffix_light_icon and suffix_dark_icon, and each icon is handed to ImageInfo3's
 * adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ProductIconsAdapter extends ProtoAdapter<ProductIcons> {
    public ProductIconsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, (Class<?>) ProductIcons.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, ProductIcons productIcons) {
    }

    @Override
    public final int encodedSize(ProductIcons productIcons) {
        ProductIcons productIcons2 = productIcons;
        // A null icon adds 0. A present icon adds its key, its length prefix and its nested size,
        // and any unknown-field bytes are added as well.
        return ImageInfo3.ADAPTER.encodedSizeWithTag(1, productIcons2.light_icon) + ImageInfo3.ADAPTER.encodedSizeWithTag(2, productIcons2.dark_icon) + ImageInfo3.ADAPTER.encodedSizeWithTag(3, productIcons2.suffix_light_icon) + ImageInfo3.ADAPTER.encodedSizeWithTag(4, productIcons2.suffix_dark_icon) + productIcons2.unknownFields().size();
    }

    @Override
    public final ProductIcons decode(ProtoReader protoReader) {
        ProductIcons productIcons = new ProductIcons();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // endMessage closes the length-bounded scope opened by beginMessage before the
                // filled message is returned.
                protoReader.endMessage(beginMessage);
                return productIcons;
            } else if (nextTag == 1) {
                productIcons.light_icon = ImageInfo3.ADAPTER.decode(protoReader);
            } else if (nextTag == 2) {
                productIcons.dark_icon = ImageInfo3.ADAPTER.decode(protoReader);
            } else if (nextTag == 3) {
                productIcons.suffix_light_icon = ImageInfo3.ADAPTER.decode(protoReader);
            } else if (nextTag != 4) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                productIcons.suffix_dark_icon = ImageInfo3.ADAPTER.decode(protoReader);
            }
        }
    }
}
