/*
 * Converts LiveAppointmentInfo to and from protobuf wire format by handing each of its two nested
 * fields to that field type's own ADAPTER. A change to how CardItem7 or CardInfo8 encode therefore
 * flows through here unchanged.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LiveAppointmentInfoAdapter extends ProtoAdapter {
    public LiveAppointmentInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LiveAppointmentInfo.class);
    }

    @Override
    public final int encodedSize(Object value) {
        LiveAppointmentInfo liveAppointmentInfo = (LiveAppointmentInfo) value;

        // Each present field adds 1 key byte, a length varint and the nested encodedSize: a
        // CardInfo8 of 6 bytes under tag 2 adds 1 + 1 + 6 = 8.
        return ((CardItem7.ADAPTER.encodedSizeWithTag(1, liveAppointmentInfo.link_info) + CardInfo8.ADAPTER.encodedSizeWithTag(2, liveAppointmentInfo.live_appointment)) + liveAppointmentInfo.unknownFields().size());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        LiveAppointmentInfo liveAppointmentInfo = (LiveAppointmentInfo) value;

        // Writes tag 1 then tag 2, each prefixed by the length that its encodedSize computes; null
        // fields are skipped.
        CardItem7.ADAPTER.encodeWithTag(writer, 1, liveAppointmentInfo.link_info);
        CardInfo8.ADAPTER.encodeWithTag(writer, 2, liveAppointmentInfo.live_appointment);
        writer.writeBytes(liveAppointmentInfo.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LiveAppointmentInfo result = new LiveAppointmentInfo();

        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return result;
            }
            switch (tag) {
                case 1:
                    result.link_info = CardItem7.ADAPTER.decode(reader);
                    break;
                case 2:
                    // Repeating a tag replaces the nested message, so the last one read wins.
                    result.live_appointment = CardInfo8.ADAPTER.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Other tags are skipped by decoding them with the raw adapter for their wire
                    // type.
                    fieldEncoding.rawProtoAdapter().decode(reader);
            }
        }
    }
}
