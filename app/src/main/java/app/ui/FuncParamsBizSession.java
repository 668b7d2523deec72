/*
 * Holds one required string, biz_session_id, at protobuf tag 1, along with any unknown fields kept
 * from decoding. Instances are immutable. The static ADAPTER handles the byte encoding. newBuilder
 * hands the values to FuncParamsBizSessionBuilder, whose build() refuses an unset id, so every
 * message built or decoded through that path has a non-null id.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FuncParamsBizSession extends Message<FuncParamsBizSession, FuncParamsBizSessionBuilder> {
    /**
     * The Message superclass constructor receives this one adapter for every instance, and
     * encoding and decoding both run through it.
     */
    public static final ProtoAdapter<FuncParamsBizSession> ADAPTER = new FuncParamsBizSessionAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String biz_session_id;

    public FuncParamsBizSession(String biz_session_id2) {
        this(biz_session_id2, ByteString.EMPTY);
    }

    public FuncParamsBizSession(String biz_session_id2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.biz_session_id = biz_session_id2;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FuncParamsBizSession)) {
            return false;
        }
        FuncParamsBizSession o = (FuncParamsBizSession) other;
        // Unknown fields count toward equality, so two messages with the same id but different
        // preserved unknown bytes are not equal.
        if (!unknownFields().equals(o.unknownFields()) || !this.biz_session_id.equals(o.biz_session_id)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Message caches the hash in a field where 0 means "not yet computed". For example, an
        // unknown-field hash of 2 and an id hash of 5 give 2 * 37 + 5 = 79, which is stored for
        // later calls.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = (unknownFields().hashCode() * 37) + this.biz_session_id.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public final FuncParamsBizSessionBuilder newBuilder() {
        FuncParamsBizSessionBuilder builder = new FuncParamsBizSessionBuilder();
        builder.bizSessionId = this.biz_session_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // For id "abc" the buffer first holds ", biz_session_id=abc". The replace below swaps its
        // first two characters for the literal prefix, and '}' then closes the text.
        sb.append(", biz_session_id=");
        sb.append(this.biz_session_id);
        // Replace the leading ", " with the type name.
        sb.replace(0, 2, "FuncParamsXa6dc6dc5d861e154{");
        sb.append('}');
        return sb.toString();
    }
}
