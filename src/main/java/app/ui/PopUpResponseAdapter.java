/*
 * Decodes a PopUpResponse and computes its encoded size. Tag 1 is voucher_info, 2 is next_pop_up,
 * 3 appends a next request scene, 4 adds map entries, 5 is request_passthrough_map and 255 is
 * da_info. Because next_pop_up is a PopUp2 whose buttons hold PopUpResponse again, decoding can
 * recurse as deep as the input nests.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class PopUpResponseAdapter extends ProtoAdapter {
    /**
     * One map adapter per instance, with int32 keys and string values. It serves both decode and
     * encodedSize, so both treat tag 4 entries the same way.
     */
    public final ProtoAdapter<Map<Integer, String>> transparentFieldsAdapter = ProtoAdapter.newMapAdapter(INT32, STRING);

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        PopUpResponse popUpResponse = new PopUpResponse();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return popUpResponse;
            } else if (nextTag == 1) {
                popUpResponse.voucher_info = VoucherInfo5.ADAPTER.decode(protoReader);
            } else if (nextTag == 2) {
                popUpResponse.next_pop_up = PopUp2.ADAPTER.decode(protoReader);
            } else if (nextTag == 3) {
                // Scenes keep their arrival order; no tag 3 leaves the list empty.
                popUpResponse.next_request_scene.add(NextRequestSceneProto.ADAPTER.decode(protoReader));
            } else if (nextTag == 4) {
                // Each tag-4 occurrence decodes one key and value entry. putAll merges it, so a
                // repeated key keeps the later value and its first position.
                popUpResponse.transparent_fields.putAll(this.transparentFieldsAdapter.decode(protoReader));
            } else if (nextTag == 5) {
                popUpResponse.request_passthrough_map = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 255) {
                // Tags other than 1 to 5 and 255 are read past and dropped.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                popUpResponse.da_info = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    public PopUpResponseAdapter() {
        // LENGTH_DELIMITED means that a response nested in a button is written with a length
        // prefix.
        super(FieldEncoding.LENGTH_DELIMITED, PopUpResponse.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        PopUpResponse popUpResponse = (PopUpResponse) obj;
        // An empty map or list adds zero. Each map entry counts as its own tag-4 field with key
        // and value inside, and tag 255 pays two key bytes.
        return VoucherInfo5.ADAPTER.encodedSizeWithTag(1, popUpResponse.voucher_info) + PopUp2.ADAPTER.encodedSizeWithTag(2, popUpResponse.next_pop_up) + NextRequestSceneProto.ADAPTER.asRepeated().encodedSizeWithTag(3, popUpResponse.next_request_scene) + this.transparentFieldsAdapter.encodedSizeWithTag(4, popUpResponse.transparent_fields) + ProtoAdapter.STRING.encodedSizeWithTag(5, popUpResponse.request_passthrough_map) + ProtoAdapter.STRING.encodedSizeWithTag(255, popUpResponse.da_info) + popUpResponse.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}
