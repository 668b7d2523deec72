/*
 * Wire message holding a link string and two nested RichText values, all set directly by
 * DisplayInfoAdapter while decoding and left null when absent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DisplayInfo2 extends Message<DisplayInfo2, DisplayInfoBuilder> {
    public static final ProtoAdapter<DisplayInfo2> ADAPTER = new DisplayInfoAdapter();

    public DisplayInfo2() {
        super(DisplayInfo2.ADAPTER, ByteString.EMPTY);
    }

    @Override
    public DisplayInfoBuilder newBuilder() {
        return null;
    }

    public RichText display_info;
    public String sns_period_link;
    public RichText sub_display_info;
  
}
