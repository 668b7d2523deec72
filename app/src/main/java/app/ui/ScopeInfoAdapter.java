package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Sizes and decodes ScopeInfo in protobuf form with Wire, reading dynamic_scope_type as an int32
 * varint at tag 1 and scope_id as a string at tag 2.
 */
public final class ScopeInfoAdapter extends ProtoAdapter<ScopeInfo> {
    public ScopeInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ScopeInfo.class);
    }

    public final int encodedSize(ScopeInfo p1) {
        // INT32 is a varint, so a value of 5 takes 2 bytes with its tag. A negative value such as
        // -1 takes 11 bytes, because it is sign-extended to ten varint bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, p1.dynamic_scope_type)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, p1.scope_id) + p1.unknownFields().size();
    }

    public final void encode(ProtoWriter p1, ScopeInfo p2) throws IOException {
    }

    public final ScopeInfo decode(ProtoReader p1) throws IOException {
        ScopeInfo scopeInfo = new ScopeInfo();
        long beginMessage = p1.beginMessage();
        while (true) {
            int nextTag = p1.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Other tags are read and dropped.
                    p1.peekFieldEncoding().rawProtoAdapter().decode(p1);
                } else {
                    scopeInfo.scope_id = ProtoAdapter.STRING.decode(p1);
                }
            } else {
                scopeInfo.dynamic_scope_type = ProtoAdapter.INT32.decode(p1);
            }
        }
        p1.endMessage(beginMessage);
        return scopeInfo;
    }
}
