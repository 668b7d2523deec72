/*
 * Encodes and decodes BackgroundCardMessage, whose nine fields use tags 1 to 9: a boolean, an
 * int32, three strings and four nested messages handled by the VideoInfo3, MusicInfo2,
 * DynamicImage and ShaderView adapters. decode switches on each tag to fill a new message, encode
 * writes the fields in tag order and then unknownFields, and encodedSize sums the same parts. A
 * field added to one of these methods must be added to the other two.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class BackgroundCardAdapter extends ProtoAdapter {
    public BackgroundCardAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BackgroundCardMessage.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        BackgroundCardMessage backgroundCardMessage = new BackgroundCardMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                // Each case assigns its field directly, so a tag repeated in the input keeps only
                // its last value.
                switch (nextTag) {
                    case 1:
                        backgroundCardMessage.need_show = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 2:
                        backgroundCardMessage.background_type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 3:
                        // Nested messages are decoded by their own adapters, which read only the
                        // length-delimited bytes of that field.
                        backgroundCardMessage.video = VideoInfo3.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        backgroundCardMessage.pic_url = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        backgroundCardMessage.music_deprecated = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        backgroundCardMessage.color = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 7:
                        backgroundCardMessage.music_info = MusicInfo2.ADAPTER.decode(protoReader);
                        break;
                    case 8:
                        backgroundCardMessage.dynamic_image = DynamicImage.ADAPTER.decode(protoReader);
                        break;
                    case 9:
                        backgroundCardMessage.shader_view = ShaderView.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // Tags other than 1 to 9 are read and thrown away, so the result's
                        // unknownFields stays empty.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return backgroundCardMessage;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        BackgroundCardMessage backgroundCardMessage = (BackgroundCardMessage) obj;
        // encodeWithTag skips only null fields; need_show false is still written and takes 2
        // bytes.
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, backgroundCardMessage.need_show);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, backgroundCardMessage.background_type);
        VideoInfo3.ADAPTER.encodeWithTag(protoWriter, 3, backgroundCardMessage.video);
        String str = backgroundCardMessage.pic_url;
        // The STRING adapter is fetched once and reused for tags 4, 5 and 6.
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 4, str);
        protoAdapter.encodeWithTag(protoWriter, 5, backgroundCardMessage.music_deprecated);
        protoAdapter.encodeWithTag(protoWriter, 6, backgroundCardMessage.color);
        MusicInfo2.ADAPTER.encodeWithTag(protoWriter, 7, backgroundCardMessage.music_info);
        DynamicImage.ADAPTER.encodeWithTag(protoWriter, 8, backgroundCardMessage.dynamic_image);
        ShaderView.ADAPTER.encodeWithTag(protoWriter, 9, backgroundCardMessage.shader_view);
        protoWriter.writeBytes(backgroundCardMessage.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        BackgroundCardMessage backgroundCardMessage = (BackgroundCardMessage) obj;
        // For need_show true and background_type 3, this partial sum is 2 + 2 = 4, and a null
        // video adds 0.
        int size = ProtoAdapter.BOOL.encodedSizeWithTag(1, backgroundCardMessage.need_show) + ProtoAdapter.INT32.encodedSizeWithTag(2, backgroundCardMessage.background_type) + VideoInfo3.ADAPTER.encodedSizeWithTag(3, backgroundCardMessage.video);
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // Each nested message adds a key, a length prefix and its own encodedSize, so a change in
        // a nested adapter also shifts this total.
        return size + protoAdapter.encodedSizeWithTag(4, backgroundCardMessage.pic_url) + protoAdapter.encodedSizeWithTag(5, backgroundCardMessage.music_deprecated) + protoAdapter.encodedSizeWithTag(6, backgroundCardMessage.color) + MusicInfo2.ADAPTER.encodedSizeWithTag(7, backgroundCardMessage.music_info) + DynamicImage.ADAPTER.encodedSizeWithTag(8, backgroundCardMessage.dynamic_image) + ShaderView.ADAPTER.encodedSizeWithTag(9, backgroundCardMessage.shader_view) + backgroundCardMessage.unknownFields().size();
    }
}
