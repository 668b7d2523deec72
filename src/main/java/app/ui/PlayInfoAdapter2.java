/*
 * Converts BitRateStructV2 values to and from the protobuf wire format with Wire. decode reads
 * tags 1 to 16 into fields, appends VoiceInfo entries to dub_infos and decodes the three address
 * fields through ImageModel2.ADAPTER. encodedSize predicts the byte count that encode then writes,
 * field by field in tag order followed by the retained unknown-field bytes. Both methods list the
 * same fields with the same tags and adapters, and that agreement lets a length prefix be sized
 * before the body is written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PlayInfoAdapter2 extends ProtoAdapter {
    public PlayInfoAdapter2() {
        // LENGTH_DELIMITED makes an embedded BitRateStructV2 appear as a length prefix followed by
        // its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, BitRateStructV2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        BitRateStructV2 bitRateStructV2 = new BitRateStructV2();
        // The token from beginMessage bounds reading to this message. nextTag reports -1 at that
        // bound, which ends the loop.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    bitRateStructV2.gear_name = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 2:
                    // INT32 values are varints. A negative quality_type sign-extends to ten bytes,
                    // while 300 takes two (0xAC 0x02).
                    bitRateStructV2.quality_type = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                case 3:
                    bitRateStructV2.bit_rate = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                case 4:
                    // play_addr, play_addr_265 and play_addr_bytevc1 share ImageModel2.ADAPTER. A
                    // later occurrence of the same tag replaces the earlier value.
                    bitRateStructV2.play_addr = ImageModel2.ADAPTER.decode(protoReader);
                    continue;
                case 5:
                    bitRateStructV2.is_h265 = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                case 6:
                    bitRateStructV2.play_addr_265 = ImageModel2.ADAPTER.decode(protoReader);
                    continue;
                case 7:
                    bitRateStructV2.is_bytevc1 = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                case 8:
                    bitRateStructV2.play_addr_bytevc1 = ImageModel2.ADAPTER.decode(protoReader);
                    continue;
                case 9:
                    // dub_infos grows by one VoiceInfo per tag-9 record and keeps wire order.
                    bitRateStructV2.dub_infos.add(VoiceInfo.ADAPTER.decode(protoReader));
                    continue;
                case 10:
                    bitRateStructV2.HDR_type = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 11:
                    bitRateStructV2.HDR_bit = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 12:
                    bitRateStructV2.video_extra = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 13:
                    bitRateStructV2.format = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 14:
                    bitRateStructV2.fps = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                case 15:
                    bitRateStructV2.bandwidth = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                case 16:
                    bitRateStructV2.fid_profile_labels = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                default:
                    // Any other tag, including numbers above 16, is read with the raw adapter for
                    // its wire type and discarded, which moves the reader past it.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    continue;
            }
        }
        // Restores the enclosing message's limit so an outer decode can read past this message.
        protoReader.endMessage(beginMessage);
        return bitRateStructV2;
    }

    @Override
    public final int encodedSize(Object obj) {
        BitRateStructV2 bitRateStructV2 = (BitRateStructV2) obj;
        // Null fields add 0, and dub_infos adds one tagged record per entry. For example, bit_rate
        // = 300 at tag 3 costs 3 bytes (one key byte, two varint bytes). fid_profile_labels at tag
        // 16 needs a two-byte key because (16 << 3) | 2 = 130 does not fit one varint byte.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, bitRateStructV2.gear_name) + ProtoAdapter.INT32.encodedSizeWithTag(2, bitRateStructV2.quality_type) + ProtoAdapter.INT32.encodedSizeWithTag(3, bitRateStructV2.bit_rate) + ImageModel2.ADAPTER.encodedSizeWithTag(4, bitRateStructV2.play_addr) + ProtoAdapter.INT32.encodedSizeWithTag(5, bitRateStructV2.is_h265) + ImageModel2.ADAPTER.encodedSizeWithTag(6, bitRateStructV2.play_addr_265) + ProtoAdapter.INT32.encodedSizeWithTag(7, bitRateStructV2.is_bytevc1) + ImageModel2.ADAPTER.encodedSizeWithTag(8, bitRateStructV2.play_addr_bytevc1) + VoiceInfo.ADAPTER.asRepeated().encodedSizeWithTag(9, bitRateStructV2.dub_infos) + ProtoAdapter.STRING.encodedSizeWithTag(10, bitRateStructV2.HDR_type) + ProtoAdapter.STRING.encodedSizeWithTag(11, bitRateStructV2.HDR_bit) + ProtoAdapter.STRING.encodedSizeWithTag(12, bitRateStructV2.video_extra) + ProtoAdapter.STRING.encodedSizeWithTag(13, bitRateStructV2.format) + ProtoAdapter.INT64.encodedSizeWithTag(14, bitRateStructV2.fps) + ProtoAdapter.INT64.encodedSizeWithTag(15, bitRateStructV2.bandwidth) + ProtoAdapter.STRING.encodedSizeWithTag(16, bitRateStructV2.fid_profile_labels) + bitRateStructV2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        BitRateStructV2 bitRateStructV2 = (BitRateStructV2) obj;
        // encodeWithTag writes nothing for a null value, so unset fields cost no bytes here,
        // matching the zero they add in encodedSize.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, bitRateStructV2.gear_name);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, bitRateStructV2.quality_type);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, bitRateStructV2.bit_rate);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 4, bitRateStructV2.play_addr);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, bitRateStructV2.is_h265);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 6, bitRateStructV2.play_addr_265);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 7, bitRateStructV2.is_bytevc1);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 8, bitRateStructV2.play_addr_bytevc1);
        // Each VoiceInfo becomes its own tag-9 record with a length prefix.
        VoiceInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 9, bitRateStructV2.dub_infos);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, bitRateStructV2.HDR_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, bitRateStructV2.HDR_bit);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, bitRateStructV2.video_extra);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 13, bitRateStructV2.format);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 14, bitRateStructV2.fps);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 15, bitRateStructV2.bandwidth);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 16, bitRateStructV2.fid_profile_labels);
        // Unknown-field bytes go last and unchanged, already carrying their own tags, which is why
        // encodedSize adds their raw size.
        protoWriter.writeBytes(bitRateStructV2.unknownFields());
    }
}
