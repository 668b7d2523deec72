/*
 * Decodes SectionInfo2 from protobuf bytes and computes its encoded size. Tag 1 is the title
 * string, tag 2 is one TemplateText2 entry per occurrence, and tag 3 is the Icon3 message. Nested
 * messages are handed to their own ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SectionInfoAdapter extends ProtoAdapter {
    public SectionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SectionInfo2.class);
    }

    @Override
    public final Object decode(final ProtoReader reader) throws IOException {
        final SectionInfo2 sectionInfo = new SectionInfo2();
        final long beginMessage = reader.beginMessage();
        for (; ; ) {
            final int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1: {
                    sectionInfo.title = STRING.decode(reader);
                    continue;
                }
                case 2: {
                    // Each tag 2 occurrence is a complete nested message, appended in wire order,
                    // so three occurrences give a list of three.
                    sectionInfo.contents.add(TemplateText2.ADAPTER.decode(reader));
                    continue;
                }
                case 3: {
                    // A second tag 3 replaces the earlier icon instead of merging with it.
                    sectionInfo.lead_icon = Icon3.ADAPTER.decode(reader);
                    continue;
                }
                default: {
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    continue;
                }
            }
        }
        reader.endMessage(beginMessage);
        return sectionInfo;
    }

    @Override
    public final int encodedSize(final Object o) {
        final SectionInfo2 sectionInfo = (SectionInfo2) o;
        // asRepeated sizes each list element as its own tag plus length prefix plus body. An empty
        // contents list, a null title or a null icon each add 0.
        return STRING.encodedSizeWithTag(1, sectionInfo.title) + TemplateText2.ADAPTER.asRepeated().encodedSizeWithTag(2, sectionInfo.contents) + Icon3.ADAPTER.encodedSizeWithTag(3, sectionInfo.lead_icon) + sectionInfo.unknownFields().size();
    }

    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) {
    }
}
