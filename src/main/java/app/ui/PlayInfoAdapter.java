/*
 * Converts AudioMeta2 objects to and from protobuf bytes through Wire's ProtoAdapter contract.
 * encode writes nineteen numbered fields in tag order, starting with the nested url_list handled
 * by FallbackUrls.ADAPTER, and then any unknown-field bytes held on the object. encodedSize adds
 * up the same parts, so a parent message can write a matching length prefix. decode loops over
 * tags until the message ends and assigns each recognised field on a fresh AudioMeta2.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class PlayInfoAdapter extends ProtoAdapter {
    public PlayInfoAdapter() {
        // LENGTH_DELIMITED marks AudioMeta2 as an embedded message written with a length prefix.
        // AudioMeta2.class binds the adapter to that type, and the cast in each method assumes it.
        super(FieldEncoding.LENGTH_DELIMITED, AudioMeta2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        AudioMeta2 audioMeta2 = (AudioMeta2) obj;
        // url_list is a nested message: FallbackUrls.ADAPTER writes the tag, its own size and its
        // bytes. A null url_list writes nothing at all.
        FallbackUrls.ADAPTER.encodeWithTag(protoWriter, 1, audioMeta2.url_list);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, audioMeta2.encoded_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, audioMeta2.media_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, audioMeta2.logo_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, audioMeta2.definition);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, audioMeta2.quality);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, audioMeta2.quality_desc);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, audioMeta2.format);
        // width, height, bitrate, size, fps and bandwidth are INT64 varints. For example, width =
        // 1080 needs key 72 in one byte plus two value bytes (1080 is 128 or more), so 3 bytes; a
        // negative value would take 10.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 9, audioMeta2.width);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 10, audioMeta2.height);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 11, audioMeta2.bitrate);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, audioMeta2.codec_type);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 13, audioMeta2.size);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 14, audioMeta2.fps);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 15, audioMeta2.file_id);
        // Tags 16 to 19 need two key bytes, since (16 << 3) | 2 = 130 is over 127.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 16, audioMeta2.file_hash);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 17, audioMeta2.sub_info);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 18, audioMeta2.bandwidth);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 19, audioMeta2.fid_profile_labels);
        // Unknown-field bytes go last and verbatim; encodedSize counts them, so the two totals
        // agree.
        protoWriter.writeBytes(audioMeta2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        AudioMeta2 audioMeta2 = (AudioMeta2) obj;
        // Must list exactly the tags and adapters that encode uses, in any order, because a parent
        // sizes its length prefix from this sum before encode runs. For example, format = "mp4" at
        // tag 8 adds 1 key + 1 length + 3 = 5 bytes.
        return audioMeta2.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(19, audioMeta2.fid_profile_labels) + ProtoAdapter.INT64.encodedSizeWithTag(18, audioMeta2.bandwidth) + ProtoAdapter.STRING.encodedSizeWithTag(17, audioMeta2.sub_info) + ProtoAdapter.STRING.encodedSizeWithTag(16, audioMeta2.file_hash) + ProtoAdapter.STRING.encodedSizeWithTag(15, audioMeta2.file_id) + ProtoAdapter.INT64.encodedSizeWithTag(14, audioMeta2.fps) + ProtoAdapter.INT64.encodedSizeWithTag(13, audioMeta2.size) + ProtoAdapter.STRING.encodedSizeWithTag(12, audioMeta2.codec_type) + ProtoAdapter.INT64.encodedSizeWithTag(11, audioMeta2.bitrate) + ProtoAdapter.INT64.encodedSizeWithTag(10, audioMeta2.height) + ProtoAdapter.INT64.encodedSizeWithTag(9, audioMeta2.width) + ProtoAdapter.STRING.encodedSizeWithTag(8, audioMeta2.format) + ProtoAdapter.STRING.encodedSizeWithTag(7, audioMeta2.quality_desc) + ProtoAdapter.STRING.encodedSizeWithTag(6, audioMeta2.quality) + ProtoAdapter.STRING.encodedSizeWithTag(5, audioMeta2.definition) + ProtoAdapter.STRING.encodedSizeWithTag(4, audioMeta2.logo_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, audioMeta2.media_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, audioMeta2.encoded_type) + FallbackUrls.ADAPTER.encodedSizeWithTag(1, audioMeta2.url_list);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        AudioMeta2 audioMeta2 = new AudioMeta2();
        // The token from beginMessage bounds the reader to this message and must be handed back to
        // endMessage before returning.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means the message's bytes are exhausted; fields that never appeared keep whatever
            // the new AudioMeta2 starts with.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return audioMeta2;
            }
            switch (nextTag) {
                case 1:
                    // A repeated tag overwrites, so the last url_list in the stream replaces any
                    // earlier one rather than merging with it.
                    audioMeta2.url_list = FallbackUrls.ADAPTER.decode(protoReader);
                    break;
                case 2:
                    audioMeta2.encoded_type = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    audioMeta2.media_type = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    audioMeta2.logo_type = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    audioMeta2.definition = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    audioMeta2.quality = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    audioMeta2.quality_desc = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 8:
                    audioMeta2.format = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 9:
                    audioMeta2.width = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 10:
                    audioMeta2.height = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 11:
                    audioMeta2.bitrate = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 12:
                    audioMeta2.codec_type = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 13:
                    audioMeta2.size = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 14:
                    audioMeta2.fps = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 15:
                    audioMeta2.file_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 16:
                    audioMeta2.file_hash = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 17:
                    audioMeta2.sub_info = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 18:
                    audioMeta2.bandwidth = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 19:
                    audioMeta2.fid_profile_labels = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Unrecognised tags are decoded with the raw adapter for their wire type and
                    // discarded, which moves the reader past them; they are not kept on
                    // audioMeta2.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }
}
