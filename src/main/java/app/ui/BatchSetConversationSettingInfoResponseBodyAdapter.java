/*
 * Wire codec for a batch response body with six fields at tags 1 to 6: two repeated nested
 * messages, an int32, an int64 and two strings, none of them checked as required. decode fills a
 * BatchSetConversationSettingInfoResponseBodyBuilder tag by tag and builds it without any
 * required-field check. encode and encodedSize write the same fields in tag order, followed by the
 * unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.BatchSetConversationSettingInfoResponseBody;
import com.bytedance.im.core.proto.SetConversationSettingInfoResponseBody;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BatchSetConversationSettingInfoResponseBodyAdapter extends ProtoAdapter<BatchSetConversationSettingInfoResponseBody> {
    /**
     * LENGTH_DELIMITED is the wire type used when this message is nested inside another.
     */
    public BatchSetConversationSettingInfoResponseBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BatchSetConversationSettingInfoResponseBody.class);
    }

    @Override
    public BatchSetConversationSettingInfoResponseBody decode(ProtoReader protoReader) throws IOException {
        BatchSetConversationSettingInfoResponseBodyBuilder builder = new BatchSetConversationSettingInfoResponseBodyBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // -1 marks the end of this message's bytes and leads to the endMessage call below.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // Each tag 1 entry is one element, appended in wire order, so three tag 1
                        // entries yield a three-element success list.
                        builder.successList.add(SetConversationSettingInfoResponseBody.ADAPTER.decode(protoReader));
                        break;
                    case 2:
                        // Tag 2 entries go to the failed list in the same way.
                        builder.failedList.add(SetConversationSettingInfoResponseBody.ADAPTER.decode(protoReader));
                        break;
                    case 3:
                        // Scalar tags overwrite on repeat, so the last value wins; an absent tag
                        // leaves the field null.
                        builder.status = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 4:
                        builder.checkCode = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 5:
                        builder.checkMessage = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        builder.extraInfo = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Unknown tags are kept raw so that encode can write them back.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return builder.build();
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, BatchSetConversationSettingInfoResponseBody batchSetConversationSettingInfoResponseBody) throws IOException {
        // asRepeated writes one tag 1 record per element, and an empty list writes nothing.
        SetConversationSettingInfoResponseBody.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, batchSetConversationSettingInfoResponseBody.success_list);
        SetConversationSettingInfoResponseBody.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, batchSetConversationSettingInfoResponseBody.failed_list);
        // encodeWithTag writes nothing for a null value, so unset scalars are left out of the
        // output.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, batchSetConversationSettingInfoResponseBody.status);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, batchSetConversationSettingInfoResponseBody.check_code);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, batchSetConversationSettingInfoResponseBody.check_message);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, batchSetConversationSettingInfoResponseBody.extra_info);
        // Retained unknown fields always follow the known ones.
        protoWriter.writeBytes(batchSetConversationSettingInfoResponseBody.unknownFields());
    }

    @Override
    public int encodedSize(BatchSetConversationSettingInfoResponseBody batchSetConversationSettingInfoResponseBody) {
        // Mirrors encode term by term, so the result matches the bytes written.
        return SetConversationSettingInfoResponseBody.ADAPTER.asRepeated().encodedSizeWithTag(1, batchSetConversationSettingInfoResponseBody.success_list) + SetConversationSettingInfoResponseBody.ADAPTER.asRepeated().encodedSizeWithTag(2, batchSetConversationSettingInfoResponseBody.failed_list) + ProtoAdapter.INT32.encodedSizeWithTag(3, batchSetConversationSettingInfoResponseBody.status) + ProtoAdapter.INT64.encodedSizeWithTag(4, batchSetConversationSettingInfoResponseBody.check_code) + ProtoAdapter.STRING.encodedSizeWithTag(5, batchSetConversationSettingInfoResponseBody.check_message) + ProtoAdapter.STRING.encodedSizeWithTag(6, batchSetConversationSettingInfoResponseBody.extra_info) + batchSetConversationSettingInfoResponseBody.unknownFields().size();
    }
}
