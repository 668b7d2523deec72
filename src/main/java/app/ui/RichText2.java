/*
 * Mutable holder for a rich-text message, filled by RichTextAdapter4.decode after it constructs an
 * empty instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class RichText2 extends Message<RichText2, RichTextBuilder4> {

    public static final ProtoAdapter<RichText2> ADAPTER = new RichTextAdapter4();

    public String text;
    /**
     * Both lists must accept add, since decode appends one element for each occurrence of tag 2 or
     * tag 3.
     */
    public List<RichTextSegment> extras = ListUtils15.newMutableList();

    public List<StreakImage> images = ListUtils15.newMutableList();

    public String color;
    public String color_dark;

    public TextElement6 prefix_element;

    public RichText2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public RichTextBuilder4 newBuilder() {
        createBuilder();
        return null;
    }

    public RichTextBuilder4 createBuilder() {
        return null;
    }

}
