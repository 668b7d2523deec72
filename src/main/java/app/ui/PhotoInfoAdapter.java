/*
 * Converts between protobuf bytes and ImagePostInfoV2. decode maps tags 1 to 11 onto the fields,
 * most of which are images handled by ImageModel2.ADAPTER. It appends each tag 5 occurrence to
 * bitrate_images and skips unknown tags. encode writes tags 1 to 11 in ascending order and then
 * the object's unknown-field bytes. encodedSize sums the same terms, so the length prefix an
 * enclosing message writes matches the bytes produced.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PhotoInfoAdapter extends ProtoAdapter<ImagePostInfoV2>
{
    public PhotoInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ImagePostInfoV2.class);
    }

    @Override
    public ImagePostInfoV2 decode(ProtoReader reader) throws IOException
    {
        ImagePostInfoV2 p = new ImagePostInfoV2();

        // The token bounds this message; nextTag returns -1 at its end, and endMessage must
        // receive the same token.
        long token = reader.beginMessage();

        while (true)
        {
            int f = reader.nextTag();

            if (f == -1) break;

            switch (f)
            {
                case 1:
                    p.display_image = ImageModel2.ADAPTER.decode(reader);
                    break;
                case 2:
                    p.owner_watermark_image = ImageModel2.ADAPTER.decode(reader);
                    break;
                case 3:
                    p.user_watermark_image = ImageModel2.ADAPTER.decode(reader);
                    break;
                case 4:
                    p.thumbnail = ImageModel2.ADAPTER.decode(reader);
                    break;
                case 5:
                    // Tag 5 is the only repeated field: each occurrence decodes one BitrateInfo
                    // and appends it, keeping wire order.
                    p.bitrate_images.add(BitrateInfo.ADAPTER.decode(reader));
                    break;
                case 6:
                    p.dynamic_image = ImageModel2.ADAPTER.decode(reader);
                    break;
                case 7:
                    p.ocr_language = STRING.decode(reader);
                    break;
                case 8:
                    p.translated_image = ImageModel2.ADAPTER.decode(reader);
                    break;
                case 9:
                    p.alternate_text = STRING.decode(reader);
                    break;
                case 10:
                    p.live_photo_info = LivePhotoInfo2.ADAPTER.decode(reader);
                    break;
                case 11:
                    p.subscription_info = PreviewFlag.ADAPTER.decode(reader);
                    break;
                default:
                    // An unknown tag is skipped by decoding it with the raw adapter for its wire
                    // encoding and discarding the result.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }

        // Restores the enclosing message's read limit so the caller's loop continues after this
        // message.
        reader.endMessage(token);

        return p;
    }

    @Override
    public void encode(ProtoWriter writer, ImagePostInfoV2 value) throws IOException {
        // encodeWithTag writes nothing for a null field, so unset images produce no bytes. Keep
        // this order and set of fields in step with encodedSize.
        ImageModel2.ADAPTER.encodeWithTag(writer, 1, value.display_image);
        ImageModel2.ADAPTER.encodeWithTag(writer, 2, value.owner_watermark_image);
        ImageModel2.ADAPTER.encodeWithTag(writer, 3, value.user_watermark_image);
        ImageModel2.ADAPTER.encodeWithTag(writer, 4, value.thumbnail);
        // asRepeated writes each BitrateInfo as its own tag 5 entry, and an empty list writes
        // nothing.
        BitrateInfo.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.bitrate_images);
        ImageModel2.ADAPTER.encodeWithTag(writer, 6, value.dynamic_image);
        STRING.encodeWithTag(writer, 7, value.ocr_language);
        ImageModel2.ADAPTER.encodeWithTag(writer, 8, value.translated_image);
        STRING.encodeWithTag(writer, 9, value.alternate_text);
        LivePhotoInfo2.ADAPTER.encodeWithTag(writer, 10, value.live_photo_info);
        PreviewFlag.ADAPTER.encodeWithTag(writer, 11, value.subscription_info);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(ImagePostInfoV2 value) {
        // An ocr_language of "en" adds 1 key + 1 length + 2 = 4 bytes. A nested image adds its
        // key, a length varint and its own encodedSize.
        return ImageModel2.ADAPTER.encodedSizeWithTag(1, value.display_image) +
        ImageModel2.ADAPTER.encodedSizeWithTag(2, value.owner_watermark_image) +
        ImageModel2.ADAPTER.encodedSizeWithTag(3, value.user_watermark_image) +
        ImageModel2.ADAPTER.encodedSizeWithTag(4, value.thumbnail) +
        BitrateInfo.ADAPTER.asRepeated().encodedSizeWithTag(5, value.bitrate_images) +
        ImageModel2.ADAPTER.encodedSizeWithTag(6, value.dynamic_image) +
        STRING.encodedSizeWithTag(7, value.ocr_language) +
        ImageModel2.ADAPTER.encodedSizeWithTag(8, value.translated_image) +
        STRING.encodedSizeWithTag(9, value.alternate_text) +
        LivePhotoInfo2.ADAPTER.encodedSizeWithTag(10, value.live_photo_info) +
        PreviewFlag.ADAPTER.encodedSizeWithTag(11, value.subscription_info) +
        value.unknownFields().size();
    }
}
