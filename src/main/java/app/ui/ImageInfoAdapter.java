/*
 * Converts BigThumbV2 messages between protobuf wire bytes and objects with the Wire runtime, in
 * both directions. decode fills integer, double, string and string-list fields from the tags of
 * one message and skips all others. encodedSize and encode go through the same fields in the same
 * tag order with the same adapters, so the length that encodedSize predicts matches the bytes that
 * encode writes. Parents of a length-delimited message rely on that match, because they write the
 * length before the body.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ImageInfoAdapter extends ProtoAdapter {
    public ImageInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BigThumbV2.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        BigThumbV2 value = new BigThumbV2();
        // nextTag returns -1 at the end of the bytes opened here, and endMessage needs this same
        // token.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    // INT64 is a varint, so an img_num of 5 takes 1 byte and 300 takes 2.
                    value.img_num = ProtoAdapter.INT64.decode(reader);
                    continue;
                case 2:
                    value.uri = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 3:
                    value.img_url = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 4:
                    value.img_x_size = ProtoAdapter.INT64.decode(reader);
                    continue;
                case 5:
                    value.img_y_size = ProtoAdapter.INT64.decode(reader);
                    continue;
                case 6:
                    value.img_x_len = ProtoAdapter.INT64.decode(reader);
                    continue;
                case 7:
                    value.img_y_len = ProtoAdapter.INT64.decode(reader);
                    continue;
                case 8:
                    // DOUBLE is fixed-width: each set value is 8 bytes plus a 1-byte key, 9 in
                    // all.
                    value.duration = ProtoAdapter.DOUBLE.decode(reader);
                    continue;
                case 9:
                    value.interval = ProtoAdapter.DOUBLE.decode(reader);
                    continue;
                case 10:
                    value.fext = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 11:
                    // Tags 11 and 12 are repeated strings: every occurrence appends one entry, so
                    // two tag-11 entries give two URIs in wire order.
                    value.img_uris.add(ProtoAdapter.STRING.decode(reader));
                    continue;
                case 12:
                    value.img_urls.add(ProtoAdapter.STRING.decode(reader));
                    continue;
                default:
                    // Skip fields this adapter does not know
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    continue;
            }
        }
        reader.endMessage(beginMessage);
        return value;
    }

    @Override
    public final int encodedSize(Object o) {
        BigThumbV2 value = (BigThumbV2) o;
        ProtoAdapter<Long> int64Adapter = ProtoAdapter.INT64;
        // Null fields add 0; an img_num of 5 gives 1 key byte + 1 value byte = 2.
        int size = int64Adapter.encodedSizeWithTag(1, value.img_num);
        ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
        size = size + stringAdapter.encodedSizeWithTag(2, value.uri)
                + stringAdapter.encodedSizeWithTag(3, value.img_url)
                + int64Adapter.encodedSizeWithTag(4, value.img_x_size)
                + int64Adapter.encodedSizeWithTag(5, value.img_y_size)
                + int64Adapter.encodedSizeWithTag(6, value.img_x_len)
                + int64Adapter.encodedSizeWithTag(7, value.img_y_len);
        ProtoAdapter<Double> doubleAdapter = ProtoAdapter.DOUBLE;
        return size + doubleAdapter.encodedSizeWithTag(8, value.duration)
                + doubleAdapter.encodedSizeWithTag(9, value.interval)
                + stringAdapter.encodedSizeWithTag(10, value.fext)
                + stringAdapter.asRepeated().encodedSizeWithTag(11, value.img_uris)
                + stringAdapter.asRepeated().encodedSizeWithTag(12, value.img_urls)
                + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        BigThumbV2 value = (BigThumbV2) o;
        ProtoAdapter<Long> int64Adapter = ProtoAdapter.INT64;
        // The fields are written in the same order and with the same adapters as encodedSize, so a
        // change to one method must be matched in the other, or the length a parent writes will
        // not fit the body.
        int64Adapter.encodeWithTag(writer, 1, value.img_num);
        ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
        stringAdapter.encodeWithTag(writer, 2, value.uri);
        stringAdapter.encodeWithTag(writer, 3, value.img_url);
        int64Adapter.encodeWithTag(writer, 4, value.img_x_size);
        int64Adapter.encodeWithTag(writer, 5, value.img_y_size);
        int64Adapter.encodeWithTag(writer, 6, value.img_x_len);
        int64Adapter.encodeWithTag(writer, 7, value.img_y_len);
        ProtoAdapter<Double> doubleAdapter = ProtoAdapter.DOUBLE;
        doubleAdapter.encodeWithTag(writer, 8, value.duration);
        doubleAdapter.encodeWithTag(writer, 9, value.interval);
        stringAdapter.encodeWithTag(writer, 10, value.fext);
        // Writes one tag-11 record per element, the same layout decode reads back one at a time.
        stringAdapter.asRepeated().encodeWithTag(writer, 11, value.img_uris);
        stringAdapter.asRepeated().encodeWithTag(writer, 12, value.img_urls);
        // Unknown bytes go last and are already counted by encodedSize.
        writer.writeBytes(value.unknownFields());
    }
}
