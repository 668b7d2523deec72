/*
 * Converts PopWindowModule to and from the protocol-buffer wire format. decode fills a fresh
 * instance tag by tag between beginMessage and endMessage. encode writes module_type, btn_text,
 * url and a nested PopContent under tags 1 to 4 and then the unknown-field bytes, and encodedSize
 * sums the same terms.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ModuleButtonAdapter extends ProtoAdapter<PopWindowModule> {

    public ModuleButtonAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PopWindowModule.class);
    }

    @Override
    public PopWindowModule decode(ProtoReader protoReader) throws IOException {
        PopWindowModule popWindowModule = new PopWindowModule();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Tags map as 1 to module_type, 2 to btn_text, 3 to url and 4 to pop_window; if a tag
            // repeats, the last value wins.
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            // An unknown tag is read only to skip its bytes, so it is not carried
                            // into the result.
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        } else {
                            // The nested content is decoded by PopContent.ADAPTER, which reads
                            // within that field's length prefix.
                            popWindowModule.pop_window = PopContent.ADAPTER.decode(protoReader);
                        }
                    } else {
                        popWindowModule.url = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    popWindowModule.btn_text = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                popWindowModule.module_type = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return popWindowModule;
    }

    @Override
    public int encodedSize(PopWindowModule popWindowModule) {
        // A null field adds 0; btn_text = "OK" adds 1 + 1 + 2 = 4 bytes, and module_type = 1 adds
        // 2 bytes.
        return PopContent.ADAPTER.encodedSizeWithTag(4, popWindowModule.pop_window)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, popWindowModule.url)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, popWindowModule.btn_text)
                + ProtoAdapter.INT32.encodedSizeWithTag(1, popWindowModule.module_type)
                + popWindowModule.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, PopWindowModule popWindowModule) throws IOException {
        // Fields are written in ascending tag order, matching the tags that decode expects.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, popWindowModule.module_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, popWindowModule.btn_text);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, popWindowModule.url);
        PopContent.ADAPTER.encodeWithTag(protoWriter, 4, popWindowModule.pop_window);
        protoWriter.writeBytes(popWindowModule.unknownFields());
    }
}
