/*
 * Mutable holder for an image description, made of two strings and five Long values, that
 * StreakImageAdapter.decode fills field by field after constructing an empty instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StreakImage extends Message<StreakImage, StreakImageBuilder> {

    public static final ProtoAdapter<StreakImage> ADAPTER = new StreakImageAdapter();

    public String light_url;
    public String dark_url;
    /**
     * Boxed so that null can mean the tag was absent, as distinct from 0.
     */
    public Long width;
    public Long height;

    public Long margin_top;
    public Long margin_bottom;
    public Long margin_right;

    public StreakImage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public StreakImageBuilder newBuilder() {
        createBuilder();
        return null;
    }

    public StreakImageBuilder createBuilder() {
        return null;
    }

}
