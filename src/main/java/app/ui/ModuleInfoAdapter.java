/*
 * Decodes ModuleInfo from protobuf wire data and computes its encoded size. The loop maps tag 1 to
 * title, tag 2 to bonus_info and tag 255 to da_info, and stops when nextTag returns -1.
 * encodedSize sums those same three fields with the unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ModuleInfoAdapter extends ProtoAdapter<ModuleInfo> {
    public ModuleInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ModuleInfo.class);
    }

    @Override
    public ModuleInfo decode(ProtoReader reader) throws IOException {
        ModuleInfo moduleInfo = new ModuleInfo();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        moduleInfo.title = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        moduleInfo.bonus_info = BonusInfo2.ADAPTER.decode(reader);
                        break;
                    // Tag 255 is above 15, so its key takes two bytes on the wire instead of one.
                    case 255:
                        moduleInfo.da_info = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Any other tag is consumed with the adapter for its wire encoding and
                        // discarded, which keeps the reader aligned.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(token);
                return moduleInfo;
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, ModuleInfo moduleInfo) throws IOException {
    }

    @Override
    public int encodedSize(ModuleInfo moduleInfo) {
        // Null fields add 0. For example, title "ab" costs 1 key plus 1 length plus 2 bytes, so 4.
        // da_info "ab" costs 2 key bytes plus 1 plus 2, so 5, for a total of 9.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, moduleInfo.title) + BonusInfo2.ADAPTER.encodedSizeWithTag(2, moduleInfo.bonus_info) + ProtoAdapter.STRING.encodedSizeWithTag(255, moduleInfo.da_info) + moduleInfo.unknownFields().size();
    }
}
