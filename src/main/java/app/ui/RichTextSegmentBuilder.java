package app.ui;

import com.squareup.wire.Message;

/**
 * Declares no fields. Segment values are assigned directly on RichTextSegment.
 */
public final class RichTextSegmentBuilder extends Message.Builder<RichTextSegment, RichTextSegmentBuilder> {
}
