/*
 * Wire message carrying a description string and two colour strings, one named for dark mode. Each
 * stays null until DescTextInfoAdapter.decode reads its tag.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DescTextInfo extends Message<DescTextInfo, DescTextInfoBuilder> {
    public static final ProtoAdapter<DescTextInfo> ADAPTER = new DescTextInfoAdapter();
    public String desc_text;
    public String text_color;
    public String text_dark_color;

    public DescTextInfoBuilder typedBuilder() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        typedBuilder();
        return null;
    }

    public DescTextInfo() {
        // The unknown-field bytes are set to empty here, so the adapter's size sum adds nothing
        // for them.
        super(ADAPTER, ByteString.EMPTY);
    }
}
