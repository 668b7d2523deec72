/*
 * Holds a section message with a title, an Icon3 lead icon and an ordered list of TemplateText2
 * entries. SectionInfoAdapter, set as ADAPTER in the static block, decodes it and computes its
 * encoded size.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class SectionInfo2 extends Message<SectionInfo2, SectionInfoBuilder> {
    public static final ProtoAdapter<SectionInfo2> ADAPTER;
    public Icon3 lead_icon;
    public String title;
    public List<TemplateText2> contents;

    public SectionInfo2() {
        super(SectionInfo2.ADAPTER, ByteString.EMPTY);
        // contents starts as an empty mutable list because decode appends each repeated entry to
        // it instead of replacing it.
        this.contents = Internal.newMutableList();
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public SectionInfoBuilder newTypedBuilder() {
        return null;
    }

    static {
        ADAPTER = new SectionInfoAdapter();
    }
}
