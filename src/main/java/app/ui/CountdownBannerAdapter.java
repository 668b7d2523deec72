/*
 * Turns protobuf bytes into a CountdownBanner by reading tags 1 to 10 into its fields. Tag 4 goes
 * to CouponColor.ADAPTER and tag 6 to CountdownConfig2.ADAPTER, and encodedSize works out how
 * large those same fields would be when encoded. Each nested adapter reads its own
 * length-delimited body from the shared reader, so it must be called exactly where its tag
 * appears.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * ProtoAdapter for CountdownBanner.
 *
 * Decodes messages and computes their encoded size; encoding writes nothing.
 *
 * @see ProtoAdapter
 */
public final class CountdownBannerAdapter extends ProtoAdapter {
    public CountdownBannerAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CountdownBanner.class);
    }

    /**
     * A repeated singular tag overwrites the earlier value, while each repeated tag 6 adds one
     * more element.
     */
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CountdownBanner result = new CountdownBanner();
        long _token = reader.beginMessage();
        for (int _tag; (_tag = reader.nextTag()) != -1;) {
            switch (_tag) {
                case 1:
                    result.launch_status = ProtoAdapter.INT32.decode(reader);
                    break;

                case 2:
                    result.start_time = ProtoAdapter.INT64.decode(reader);
                    break;

                case 3:
                    result.end_time = ProtoAdapter.INT64.decode(reader);
                    break;

                case 4:
                    result.color = CouponColor.ADAPTER.decode(reader);
                    break;

                case 5:
                    result.is_bold = ProtoAdapter.BOOL.decode(reader);
                    break;

                case 6:
                    // Each call consumes one embedded message and the list grows by one; three tag
                    // 6 entries give three configs.
                    result.countdown_configs.add(CountdownConfig2.ADAPTER.decode(reader));
                    break;

                case 7:
                    result.target_time = ProtoAdapter.INT64.decode(reader);
                    break;

                case 8:
                    result.end_toast = ProtoAdapter.STRING.decode(reader);
                    break;

                case 9:
                    result.start_time_ms = ProtoAdapter.INT64.decode(reader);
                    break;

                case 10:
                    result.end_time_ms = ProtoAdapter.INT64.decode(reader);
                    break;

                default:
                    // Skipping by wire type keeps the reader aligned for the next tag; the skipped
                    // value is thrown away, not kept as unknown fields.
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

        CountdownBanner _size;
        _size = ((CountdownBanner) value);
        // The repeated adapter adds up each config's tagged size and gives 0 for an empty list.
        // Example: is_bold true alone gives 2 bytes; launch_status 1 adds another 2, for 4.
        return 0 + ProtoAdapter.INT32.encodedSizeWithTag(1, _size.launch_status) + ProtoAdapter.INT64.encodedSizeWithTag(2, _size.start_time) + ProtoAdapter.INT64.encodedSizeWithTag(3, _size.end_time) + CouponColor.ADAPTER.encodedSizeWithTag(4, _size.color) + ProtoAdapter.BOOL.encodedSizeWithTag(5, _size.is_bold) + CountdownConfig2.ADAPTER.asRepeated().encodedSizeWithTag(6, _size.countdown_configs) + ProtoAdapter.INT64.encodedSizeWithTag(7, _size.target_time) + ProtoAdapter.STRING.encodedSizeWithTag(8, _size.end_toast) + ProtoAdapter.INT64.encodedSizeWithTag(9, _size.start_time_ms) + ProtoAdapter.INT64.encodedSizeWithTag(10, _size.end_time_ms) + _size.unknownFields().size();
    }


}
