/*
 * Holds a banner style message: light/dark images, theme-pair colours, text, a schema string and
 * two lists. The constructor gives the Wire Message base ADAPTER and empty unknown-field bytes, so
 * the fields that are not lists start null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class BannerStyle3 extends Message<BannerStyle3, BannerStyleBuilder> {
    public static final ProtoAdapter<BannerStyle3> ADAPTER = new BannerStyleAdapter2();
    public LightDarkImage bg_image;
    public LightDarkImage left_image;
    public ThemePair default_gradient_start;
    public ThemePair default_gradient_end;
    public ThemePair text_color;
    public String equity_text;
    public ThemePair bg_stroke_color;
    public String schema;
    /**
     * Both lists start empty rather than null, so elements can be added without a null check.
     */
    public List<String> right_id_list = ListUtils15.newList();
    public List<BannerInfo5> right_info_list = ListUtils15.newList();
    public LightDarkImage right_image;

    public BannerStyle3() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public BannerStyleBuilder newBuilder() {
        return null;
    }
}
