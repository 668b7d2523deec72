/*
 * Serializes and parses BizConvCoreTransientExt, a message whose single known field is a repeated
 * ExtField list at tag 1, and passes each element to ExtField.ADAPTER. decode fills a
 * BizConvCoreTransientExtBuilder until the reader signals the end and then builds. Any other tag
 * is stored as an unknown field, and encode writes it back after the list.
 */
package app.ui;

import java.io.IOException;

import com.bytedance.im.core.proto.im_biz_ext.BizConvCoreTransientExt;
import com.bytedance.im.core.proto.im_biz_ext.ExtField;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class BizConvCoreTransientExtAdapter extends ProtoAdapter<BizConvCoreTransientExt> {
    public BizConvCoreTransientExtAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BizConvCoreTransientExt.class);
    }

    public int encodedSize(BizConvCoreTransientExt bizConvCoreTransientExt) {
        // Kept in step with encode. The list contributes one tag-1 length-delimited record per
        // element, or zero bytes when empty, plus the raw length of the unknown fields.
        return ExtField.ADAPTER.asRepeated().encodedSizeWithTag(1, bizConvCoreTransientExt.fields) + bizConvCoreTransientExt.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, BizConvCoreTransientExt bizConvCoreTransientExt) throws IOException {
        ExtField.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, bizConvCoreTransientExt.fields);
        protoWriter.writeBytes(bizConvCoreTransientExt.unknownFields());
    }

    public BizConvCoreTransientExt decode(ProtoReader protoReader) throws IOException {
        BizConvCoreTransientExtBuilder bizConvCoreTransientExtBuilder = new BizConvCoreTransientExtBuilder();
        // beginMessage and endMessage bracket the loop. The saved token tells the reader where
        // this nested message ends.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return bizConvCoreTransientExtBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Reads the unknown value with the adapter for its peeked wire type, so it is
                // skipped exactly and kept for re-encoding.
                bizConvCoreTransientExtBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A single ExtField is appended per tag-1 record, which preserves wire order.
                bizConvCoreTransientExtBuilder.fields.add(ExtField.ADAPTER.decode(protoReader));
            }
        }
    }

    public BizConvCoreTransientExt redact(BizConvCoreTransientExt bizConvCoreTransientExt) {
        BizConvCoreTransientExtBuilder newBuilder = bizConvCoreTransientExt.newBuilder();
        // Each ExtField element is redacted in place in the builder's list before the unknown
        // fields are cleared.
        ListUtils15.redactElements(newBuilder.fields, ExtField.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
