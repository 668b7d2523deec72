/*
 * Decodes an InfoCard2 by reading tag 1 as title and tag 2 as content through
 * TemplateText2.ADAPTER, and tag 3 as icon through Icon3.ADAPTER. encodedSize reports the size of
 * those three fields. One TemplateText2 adapter serves two tags, so only the tag number decides
 * whether text lands in title or content.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * ProtoAdapter for InfoCard2.
 *
 * Decodes messages and computes their encoded size; encoding writes nothing.
 *
 * @see ProtoAdapter
 */
public final class InfoCardAdapter2 extends ProtoAdapter {
    public InfoCardAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, InfoCard2.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        InfoCard2 result = new InfoCard2();
        long _token = reader.beginMessage();
        for (int _tag; (_tag = reader.nextTag()) != -1;) {
            switch (_tag) {
                case 1:
                    result.title = TemplateText2.ADAPTER.decode(reader);
                    break;

                case 2:
                    result.content = TemplateText2.ADAPTER.decode(reader);
                    break;

                case 3:
                    result.icon = Icon3.ADAPTER.decode(reader);
                    break;

                default:
                    // Unrecognized tags are consumed and thrown away so that nextTag starts at the
                    // following field.
                    FieldEncoding _fieldEncoding = reader.peekFieldEncoding();
                    Object value = _fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
            }
        }
        reader.endMessage(_token);
        return result;
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) {

    }

    @Override
    public final int encodedSize(Object value) {

        InfoCard2 _size;
        _size = ((InfoCard2) value);
        // Each null member adds 0, so a card with no fields set measures 0 bytes.
        return 0 + TemplateText2.ADAPTER.encodedSizeWithTag(1, _size.title) + TemplateText2.ADAPTER.encodedSizeWithTag(2, _size.content) + Icon3.ADAPTER.encodedSizeWithTag(3, _size.icon) + _size.unknownFields().size();
    }


}
