/*
 * Protobuf codec for MaterialFile, used on its own and by ItemInfoAdapter for tag 3 of ItemInfo2.
 * Encoding writes tag 1, then tag 2, then unknown bytes; decoding accepts the tags in any order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MaterialFileAdapter extends ProtoAdapter<MaterialFile> {
    public MaterialFileAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MaterialFile.class);
    }

    @Override
    public final int encodedSize(MaterialFile value) {
        MaterialFile materialFile = value;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Each present string counts key byte + length varint + UTF-8 length; a 130-byte url needs
        // a two-byte length varint, so it counts 1 + 2 + 130 = 133.
        return protoAdapter.encodedSizeWithTag(1, materialFile.material_url)
                + protoAdapter.encodedSizeWithTag(2, materialFile.file_type)
                + materialFile.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, MaterialFile value) throws IOException {
        MaterialFile materialFile = value;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(writer, 1, materialFile.material_url);
        protoAdapter.encodeWithTag(writer, 2, materialFile.file_type);
        writer.writeBytes(materialFile.unknownFields());
    }

    @Override
    public final MaterialFile decode(ProtoReader reader) throws IOException {
        MaterialFile value = new MaterialFile();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            switch (nextTag) {
                case -1:
                    // Reached when nextTag reports -1 at the end of this message's bytes.
                    reader.endMessage(beginMessage);
                    return value;
                case 1:
                    value.material_url = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    value.file_type = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Tags other than 1 and 2 are read by wire type and dropped.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }
}
