/*
 * Holds label styling data: an integer boost_type plus label, color and color_text strings, all
 * nullable and serialized by LabelStyleAdapter3 through ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LabelStyle2 extends Message<LabelStyle2, LabelStyleBuilder> {
    public static final ProtoAdapter<LabelStyle2> ADAPTER = new LabelStyleAdapter3();
    public Integer boost_type;
    public String color;
    public String color_text;
    public String label;

    public LabelStyle2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final LabelStyleBuilder newBuilder() {
        return null;
    }
}
