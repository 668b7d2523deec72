/*
 * Converts PublishConfig2 objects to and from the protobuf wire format with Wire, over eleven
 * fields at tags 1 to 11 that are either booleans or INT32 values. encodedSize and encode visit
 * the fields in the same order so the byte count matches what is written, and encode appends the
 * object's unknown-field bytes at the end. decode fills a new PublishConfig2 tag by tag until the
 * reader signals the end of the message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PublishConfigAdapter extends ProtoAdapter {
    public PublishConfigAdapter() {
        // Length-delimited, so when nested this message is written as a length prefix followed by
        // its fields.
        super(FieldEncoding.LENGTH_DELIMITED, PublishConfig2.class);
    }

    @Override
    public final int encodedSize(Object originalPublishConfig) {
        PublishConfig2 publishConfig = (PublishConfig2) originalPublishConfig;
        // Every tag here is at most 15, so each key fits in 1 byte and a set BOOL costs 2 bytes.
        // INT32 values are varints: share_type = 1 takes 2 bytes, 200 takes 3, and a negative
        // value is sign-extended to 10 bytes plus the key, 11 in all. Null fields add 0.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, publishConfig.allow_download) + ProtoAdapter.INT32.encodedSizeWithTag(2, publishConfig.share_type) + ProtoAdapter.INT32.encodedSizeWithTag(3, publishConfig.show_progress_bar) + ProtoAdapter.INT32.encodedSizeWithTag(4, publishConfig.draft_progress_bar) + ProtoAdapter.BOOL.encodedSizeWithTag(5, publishConfig.allow_duet) + ProtoAdapter.BOOL.encodedSizeWithTag(6, publishConfig.allow_react) + ProtoAdapter.INT32.encodedSizeWithTag(7, publishConfig.prevent_download_type) + ProtoAdapter.BOOL.encodedSizeWithTag(8, publishConfig.allow_dynamic_wallpaper) + ProtoAdapter.INT32.encodedSizeWithTag(9, publishConfig.timer_status) + ProtoAdapter.BOOL.encodedSizeWithTag(10, publishConfig.allow_music) + ProtoAdapter.BOOL.encodedSizeWithTag(11, publishConfig.allow_stitch) + publishConfig.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object originalPublishConfig) throws IOException {
        PublishConfig2 publishConfig = (PublishConfig2) originalPublishConfig;
        // Writes follow the tag order used in encodedSize; null fields are left out.
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, publishConfig.allow_download);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, publishConfig.share_type);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, publishConfig.show_progress_bar);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, publishConfig.draft_progress_bar);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 5, publishConfig.allow_duet);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 6, publishConfig.allow_react);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 7, publishConfig.prevent_download_type);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 8, publishConfig.allow_dynamic_wallpaper);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 9, publishConfig.timer_status);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 10, publishConfig.allow_music);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 11, publishConfig.allow_stitch);
        // Unknown fields are copied back out so fields this class does not model are carried
        // through.
        protoWriter.writeBytes(publishConfig.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        PublishConfig2 publishConfig = new PublishConfig2();
        // This token ties the message to its matching endMessage call.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // BOOL decoding reads a varint; Wire treats 0 as false and 1 as true, and
                        // rejects other values with an IOException.
                        publishConfig.allow_download = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 2:
                        publishConfig.share_type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 3:
                        publishConfig.show_progress_bar = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 4:
                        publishConfig.draft_progress_bar = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 5:
                        publishConfig.allow_duet = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 6:
                        publishConfig.allow_react = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 7:
                        publishConfig.prevent_download_type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 8:
                        publishConfig.allow_dynamic_wallpaper = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 9:
                        publishConfig.timer_status = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 10:
                        publishConfig.allow_music = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 11:
                        publishConfig.allow_stitch = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    default:
                        // Unknown tags are consumed by the adapter for their wire type and
                        // discarded.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                // Returns only after endMessage, which leaves the reader positioned for the
                // enclosing message.
                protoReader.endMessage(beginMessage);
                return publishConfig;
            }
        }
    }
}
