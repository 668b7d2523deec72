package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of RichTextSegment; it declares no fields, so build() makes an empty RichTextSegment.
 */
public final class RichTextSegmentBuilder extends Message.Builder<RichTextSegment, RichTextSegmentBuilder> {
    @Override
    public RichTextSegment build() {
        return new RichTextSegment();
    }
}
