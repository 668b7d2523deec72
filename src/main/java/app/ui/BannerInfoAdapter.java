/*
 * Converts between protobuf bytes and BannerInfo2 in both directions. decode fills fields from
 * tags 1 to 10 and skips other tags. encode writes the same tags in ascending order followed by
 * the object's unknown-field bytes, and encodedSize counts exactly what encode writes. Tag 8
 * appends TimeRange3 entries, while every other tag overwrites its field, so the last occurrence
 * wins.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BannerInfoAdapter extends ProtoAdapter<BannerInfo2>
{
    public BannerInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BannerInfo2.class);
    }

    @Override
    public BannerInfo2 decode(ProtoReader reader) throws IOException {
        BannerInfo2 bi = new BannerInfo2();

        // nextTag returns -1 once the reader reaches the limit tied to this token, which ends the
        // loop below.
        long token = reader.beginMessage();

        while (true)
        {
            int f = reader.nextTag();
            if (f == -1) break;

            switch (f)
            {
                case 1:
                    bi.act_type = INT32.decode(reader);
                    break;
                case 2:
                    bi.image = ImageModel2.ADAPTER.decode(reader);
                    break;
                case 3:
                    bi.jump_web_url = STRING.decode(reader);
                    break;
                case 4:
                    bi.jump_open_url = STRING.decode(reader);
                    break;
                case 5:
                    bi.title = STRING.decode(reader);
                    break;
                case 6:
                    // start_time and end_time are int64 varints: a value of 1000 takes 2 bytes,
                    // plus 1 key byte.
                    bi.start_time = INT64.decode(reader);
                    break;
                case 7:
                    bi.end_time = INT64.decode(reader);
                    break;
                case 8:
                    // Each tag 8 occurrence holds one TimeRange3, appended in wire order.
                    bi.time_range.add(TimeRange3.ADAPTER.decode(reader));
                    break;
                case 9:
                    bi.track_url_list = ImageModel2.ADAPTER.decode(reader);
                    break;
                case 10:
                    bi.click_track_url_list = ImageModel2.ADAPTER.decode(reader);
                    break;
                default:
                    // Other tags are read with the raw adapter for their wire encoding and thrown
                    // away.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }

        reader.endMessage(token);
        return bi;
    }

    @Override
    public void encode(ProtoWriter writer, BannerInfo2 value) throws IOException {
        // An enclosing message prefixes this one with the size from encodedSize, so any field
        // added or removed here must be mirrored there, or the prefix will not match the bytes
        // written.
        INT32.encodeWithTag(writer, 1, value.act_type);
        ImageModel2.ADAPTER.encodeWithTag(writer, 2, value.image);
        STRING.encodeWithTag(writer, 3, value.jump_web_url);
        STRING.encodeWithTag(writer, 4, value.jump_open_url);
        STRING.encodeWithTag(writer, 5, value.title);
        INT64.encodeWithTag(writer, 6, value.start_time);
        INT64.encodeWithTag(writer, 7, value.end_time);
        TimeRange3.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.time_range);
        ImageModel2.ADAPTER.encodeWithTag(writer, 9, value.track_url_list);
        ImageModel2.ADAPTER.encodeWithTag(writer, 10, value.click_track_url_list);
        // Appends whatever unknown-field bytes the object holds, matching the final term of
        // encodedSize.
        writer.writeBytes(value.unknownFields());

    }

    @Override
    public int encodedSize(BannerInfo2 value) {
        // An act_type of 3 and a title of "sale" alone give (1+1) + (1+1+4) = 8 bytes. Null fields
        // and an empty time_range list add 0.
        return INT32.encodedSizeWithTag(1, value.act_type) +
        ImageModel2.ADAPTER.encodedSizeWithTag(2, value.image) +
        STRING.encodedSizeWithTag(3, value.jump_web_url) +
        STRING.encodedSizeWithTag(4, value.jump_open_url) +
        STRING.encodedSizeWithTag(5, value.title) +
        INT64.encodedSizeWithTag(6, value.start_time) +
        INT64.encodedSizeWithTag(7, value.end_time) +
        TimeRange3.ADAPTER.asRepeated().encodedSizeWithTag(8, value.time_range) +
        ImageModel2.ADAPTER.encodedSizeWithTag(9, value.track_url_list) +
        ImageModel2.ADAPTER.encodedSizeWithTag(10, value.click_track_url_list) +
        value.unknownFields().size();
    }
}
