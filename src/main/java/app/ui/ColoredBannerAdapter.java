/*
 * Decodes one length-delimited protobuf message into a ThemeBanner and sizes it. Tags 1 and 2 go
 * through TemplateText2.ADAPTER, tags 3 to 6 through scalar adapters, and any other tag is read
 * past. encodedSize adds the tagged size of each field to the banner's unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ColoredBannerAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(final ProtoReader protoReader) {
        final ThemeBanner themeBanner = new ThemeBanner();
        // Must be matched by endMessage with this token once nextTag returns -1 for this banner.
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                default: {
                    // Reads past the unrecognised value so the following key is read from the
                    // right offset.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    continue;
                }
                case 1: {
                    // TemplateText2.ADAPTER keeps every field of the nested message as raw
                    // unknown-field bytes, so title holds its content unparsed.
                    themeBanner.title = TemplateText2.ADAPTER.decode(protoReader);
                    continue;
                }
                case 2: {
                    themeBanner.content = TemplateText2.ADAPTER.decode(protoReader);
                    continue;
                }
                case 3: {
                    themeBanner.background_color = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 4: {
                    themeBanner.background_dark_color = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 5: {
                    themeBanner.schema = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 6: {
                    // A repeated tag 6 overwrites type; the last value read is kept.
                    themeBanner.type = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                }
            }
        }
        protoReader.endMessage(beginMessage);
        return themeBanner;
    }
    
    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) {
    }
    
    @Override
    public final int encodedSize(final Object o) {
        final ThemeBanner themeBanner = (ThemeBanner)o;
        // A TemplateText2's size is its unknown-field byte count, so a title holding 10 such bytes
        // costs 1 key byte + 1 length byte + 10 = 12. Null fields add 0.
        return TemplateText2.ADAPTER.encodedSizeWithTag(1, themeBanner.title) + TemplateText2.ADAPTER.encodedSizeWithTag(2, themeBanner.content) + ProtoAdapter.STRING.encodedSizeWithTag(3, themeBanner.background_color) + ProtoAdapter.STRING.encodedSizeWithTag(4, themeBanner.background_dark_color) + ProtoAdapter.STRING.encodedSizeWithTag(5, themeBanner.schema) + ProtoAdapter.INT32.encodedSizeWithTag(6, themeBanner.type) + themeBanner.unknownFields().size();
    }
    
    public ColoredBannerAdapter() {
        // Length-delimited because a ThemeBanner sits inside other messages behind a length
        // prefix.
        super(FieldEncoding.LENGTH_DELIMITED, ThemeBanner.class);
    }
}
