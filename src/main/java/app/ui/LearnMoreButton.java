/*
 * Holds a Wire protobuf message configuring a learn-more button: its text, background color,
 * target URL, whether a right arrow shows, and two integer second counts for showing the button
 * and its color. LearnMoreButtonAdapter, shared as ADAPTER, serializes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LearnMoreButton extends Message<LearnMoreButton, LearnMoreButtonBuilder> {
    public static final ProtoAdapter<LearnMoreButton> ADAPTER = new LearnMoreButtonAdapter();
    public String button_text;
    public String learn_more_bg_color;
    public String schema_url;
    public Integer show_button_color_seconds;
    public Boolean show_button_right_arrow;
    public Integer show_button_seconds;

    @Override // com.squareup.wire.Message
    public Message.Builder<LearnMoreButton, LearnMoreButtonBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public LearnMoreButton() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public LearnMoreButtonBuilder createBuilder() {
        return null;
    }
}
