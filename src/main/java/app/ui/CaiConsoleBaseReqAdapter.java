/*
 * Reads and writes CaiConsoleBaseReq in protobuf form, with tag 1 as an int64 app id, tag 2 as an
 * int32 platform and tag 3 as a string operator. decode collects them in a
 * CaiConsoleBaseReqBuilder, whose build rejects a message missing any of the three. encode and
 * encodedSize walk the same tags in the same order and then append the retained unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiConsoleBaseReq;

public final class CaiConsoleBaseReqAdapter extends ProtoAdapter {
    public CaiConsoleBaseReqAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CaiConsoleBaseReq.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        CaiConsoleBaseReqBuilder builder = new CaiConsoleBaseReqBuilder();
        long length = protoReader.beginMessage();
        while (true) {
            int i = protoReader.nextTag();
            if (i == -1) {
                protoReader.endMessage(length);
                return builder.build();
            } else if (i == 1) {
                builder.appId = INT64.decode(protoReader);
            } else if (i == 2) {
                builder.appPlatform = INT32.decode(protoReader);
            } else if (i != 3) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(i, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                builder.operator = STRING.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object o) {
        CaiConsoleBaseReq caiConsoleBaseReq = (CaiConsoleBaseReq) o;
        INT64.encodeWithTag(protoWriter, 1, caiConsoleBaseReq.app_id);
        INT32.encodeWithTag(protoWriter, 2, caiConsoleBaseReq.app_platform);
        STRING.encodeWithTag(protoWriter, 3, caiConsoleBaseReq.operator);
        protoWriter.writeBytes(caiConsoleBaseReq.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        CaiConsoleBaseReq caiConsoleBaseReq = (CaiConsoleBaseReq) o;
        // This must sum exactly what encode writes: for example an app_id of 5, platform 1 and
        // operator "ab" give 2 + 2 + 4 = 8 bytes, plus the unknown bytes.
        return INT64.encodedSizeWithTag(1, caiConsoleBaseReq.app_id) + INT32.encodedSizeWithTag(2, caiConsoleBaseReq.app_platform) + STRING.encodedSizeWithTag(3, caiConsoleBaseReq.operator) + caiConsoleBaseReq.unknownFields().size();
    }
}
