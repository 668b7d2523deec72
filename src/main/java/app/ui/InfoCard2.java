package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Wire message holding a title, content and icon.
 *
 * @see Message
 */
public final class InfoCard2 extends Message<InfoCard2, InfoCardBuilder> {
    public static final ProtoAdapter<InfoCard2> ADAPTER = new InfoCardAdapter2();
    /**
     * Nested messages stay null until their tag is decoded. title and content share the type
     * TemplateText2.
     */
    public TemplateText2 content;
    public Icon3 icon;
    public TemplateText2 title;

    public InfoCard2() {
        super(ADAPTER, ByteString.EMPTY);
    }


    // No builder is provided; always returns null.
    @Override
    public InfoCardBuilder newBuilder() {
        return null;
    }

}
