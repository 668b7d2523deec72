/*
 * Reads and writes LinkMicJoinDirectParam2 in protobuf wire format: a string at tag 1, a bool at
 * tag 2 and the nested business parameters at tag 3. decode collects values into a
 * LinkMicJoinDirectParamBuilder and lets its build reject missing required fields. encode and
 * encodedSize cover the same fields in the same order, plus the retained unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicJoinDirectParamAdapter extends ProtoAdapter {
    public LinkMicJoinDirectParamAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicJoinDirectParam2.class);
    }

    public final Object redact(Object obj) {
        LinkMicJoinDirectParam2 linkMicJoinDirectParam2 = (LinkMicJoinDirectParam2) obj;
        LinkMicJoinDirectParamBuilder newBuilder = linkMicJoinDirectParam2.newBuilder();
        // Only the nested message is redacted. The invoke id and accept flag are copied unchanged,
        // and unknown fields are then cleared.
        newBuilder.bizParams = (LinkMicMultiLiveBizJoinDirectParams) LinkMicMultiLiveBizJoinDirectParams.ADAPTER.redact(newBuilder.bizParams);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicJoinDirectParam2 linkMicJoinDirectParam2 = (LinkMicJoinDirectParam2) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicJoinDirectParam2.invoke_id);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, linkMicJoinDirectParam2.is_accept);
        LinkMicMultiLiveBizJoinDirectParams.ADAPTER.encodeWithTag(protoWriter, 3, linkMicJoinDirectParam2.biz_params);
        // Unknown fields kept from an earlier decode are appended after the known ones.
        protoWriter.writeBytes(linkMicJoinDirectParam2.unknownFields());
    }

    public final int encodedSize(Object obj) {
        LinkMicJoinDirectParam2 linkMicJoinDirectParam2 = (LinkMicJoinDirectParam2) obj;
        // Must equal the byte count encode produces, so any field added to encode has to be added
        // here too.
        return (ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicJoinDirectParam2.invoke_id) + ProtoAdapter.BOOL.encodedSizeWithTag(2, linkMicJoinDirectParam2.is_accept)) + LinkMicMultiLiveBizJoinDirectParams.ADAPTER.encodedSizeWithTag(3, linkMicJoinDirectParam2.biz_params) + linkMicJoinDirectParam2.unknownFields().size();
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicJoinDirectParamBuilder linkMicJoinDirectParamBuilder = new LinkMicJoinDirectParamBuilder();
        // Paired with endMessage below, which needs this token once nextTag returns -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        linkMicJoinDirectParamBuilder.invokeId = (String) ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        linkMicJoinDirectParamBuilder.isAccept = (Boolean) ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 3:
                        // A repeated tag 3 replaces the earlier nested value rather than merging
                        // with it.
                        linkMicJoinDirectParamBuilder.bizParams = (LinkMicMultiLiveBizJoinDirectParams) LinkMicMultiLiveBizJoinDirectParams.ADAPTER.decode(protoReader);
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Unrecognized tags are preserved with their wire encoding instead of
                        // being skipped.
                        linkMicJoinDirectParamBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return linkMicJoinDirectParamBuilder.build();
            }
        }
    }
}
