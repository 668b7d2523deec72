/*
 * Mutable holder for one rich-text segment, filled by RichTextSegmentAdapter2.decode, which starts
 * from this empty instance and assigns each public field as its tag is read.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RichTextSegment extends Message<RichTextSegment, RichTextSegmentBuilder> {

    public static final ProtoAdapter<RichTextSegment> ADAPTER = new RichTextSegmentAdapter2();

    public String key;
    public String data;
    public String type;
    public String style;

    public String link;

    public String color;
    public String color_dark;
    public String name;

    /**
     * Tag 9, decoded through StreakImage.ADAPTER; null when the input lacks it.
     */
    public StreakImage image;

    public RichTextSegment() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public RichTextSegmentBuilder newBuilder() {
        createBuilder();
        return null;
    }

    public RichTextSegmentBuilder createBuilder() {
        return null;
    }

}
