/*
 * Decodes ButtonActionInfo2 via a ButtonActionInfoBuilder and computes its encoded size. The
 * decode loop maps tag 1 to schema, 2 to fetchInfo and 3 to locationInfo, keeps any other tag as
 * an unknown field, and builds once the reader reports the end; nested values are read by
 * FetchInfo2.ADAPTER and ModuleInfo2.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ButtonActionInfoAdapter extends ProtoAdapter {
    public ButtonActionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ButtonActionInfo2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        ButtonActionInfoBuilder buttonActionInfoBuilder = new ButtonActionInfoBuilder();
        long l = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(l);
                return buttonActionInfoBuilder.build();
            }
            if (nextTag == 1) {
                ProtoAdapter<String> protoAdapter1 = ProtoAdapter.STRING;
                buttonActionInfoBuilder.schema = protoAdapter1.decode(protoReader);
            } else if (nextTag == 2) {
                ProtoAdapter<FetchInfo2> protoAdapter2 = FetchInfo2.ADAPTER;
                buttonActionInfoBuilder.fetchInfo = protoAdapter2.decode(protoReader);
            } else if (nextTag != 3) {
                FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                Object tag3 = fieldEncoding.rawProtoAdapter().decode(protoReader);
                buttonActionInfoBuilder.addUnknownField(nextTag, fieldEncoding, tag3);
            } else {
                ProtoAdapter<ModuleInfo2> protoAdapter3 = ModuleInfo2.ADAPTER;
                buttonActionInfoBuilder.locationInfo = protoAdapter3.decode(protoReader);
            }
        }
    }

    @Override
    public final int encodedSize(Object o) {
        ButtonActionInfo2 buttonActionInfo2 = (ButtonActionInfo2) o;
        ProtoAdapter<FetchInfo2> protoAdapter1 = FetchInfo2.ADAPTER;
        // Null fields add 0; a schema of 10 ASCII characters alone gives 1 key byte + 1 length
        // byte + 10 = 12, plus any kept unknown bytes.
        return STRING.encodedSizeWithTag(1, buttonActionInfo2.schema) + protoAdapter1.encodedSizeWithTag(2, buttonActionInfo2.fetch_info) + ModuleInfo2.ADAPTER.encodedSizeWithTag(3, buttonActionInfo2.location_info) + buttonActionInfo2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {

    }
}
