/*
 * Converts FilterResult to and from the protobuf wire format through Wire's ProtoReader and
 * ProtoWriter. Tag 1 is the INT32 status, and tags 2 and 3 are strings. decode walks tags until
 * the message ends. encodedSize and encode must cover the same tags and values, because a length
 * prefix computed from encodedSize has to match the bytes that encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FilterResultAdapter
extends ProtoAdapter<FilterResult> {

    public FilterResultAdapter() {
        // LENGTH_DELIMITED makes an embedded FilterResult appear as a key, a byte length, then its
        // own fields.
        super(FieldEncoding.LENGTH_DELIMITED, FilterResult.class);
    }

    @Override
    public FilterResult decode(ProtoReader protoReader) throws IOException {
        FilterResult filterResult = new FilterResult();
        long m = protoReader.beginMessage();
        while (true) {
            int n = protoReader.nextTag();
            // nextTag returns -1 at the end of this message; if a tag appears twice, the later
            // value overwrites the earlier one.
            if (n == -1)
                break;
            switch (n) {
                case 1:
                    filterResult.status = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 2:
                    filterResult.filter_code = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    filterResult.filter_reason = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // An unknown tag is read with the raw adapter for its wire type and the value
                    // is dropped, so the reader moves past it; it is not added to unknownFields.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(protoReader);
            }
        }
        // endMessage takes the token from beginMessage and returns the reader to the enclosing
        // message's position.
        protoReader.endMessage(m);
        return filterResult;
    }

    @Override
    public int encodedSize(FilterResult filterResult) {
        // Null fields add 0. Example: status 5 costs 1 key byte plus 1 varint byte, and
        // filter_code "ab" costs a key byte, a length byte and 2 data bytes, giving 6 in total.
        return ProtoAdapter.INT32.encodedSizeWithTag( 1, filterResult.status) +
               ProtoAdapter.STRING.encodedSizeWithTag(2, filterResult.filter_code) +
               ProtoAdapter.STRING.encodedSizeWithTag(3, filterResult.filter_reason) +
               filterResult.unknownFields().size();
    }
    
    @Override
    public void encode(ProtoWriter protoWriter, FilterResult filterResult) throws IOException {
        ProtoAdapter.INT32.encodeWithTag( protoWriter, 1, filterResult.status);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, filterResult.filter_code);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, filterResult.filter_reason);
        protoWriter.writeBytes(filterResult.unknownFields());
    }

}
