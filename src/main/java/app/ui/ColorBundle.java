/*
 * Wire message with a color string, a dark color string and a nested ThemeIcon2 image.
 * ColorBundleAdapter fills these public fields directly while decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ColorBundle extends Message<ColorBundle, ColorBundleBuilder> {
    public static final ProtoAdapter<ColorBundle> ADAPTER = new ColorBundleAdapter();

    public String color;

    public String dark_color;

    public ThemeIcon2 bundle_img;

    public ColorBundle() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public ColorBundleBuilder newBuilderInternal() {
        return null;
    }

    @Override
    public ColorBundleBuilder newBuilder() {
        newBuilderInternal();
        return null;
    }
}
