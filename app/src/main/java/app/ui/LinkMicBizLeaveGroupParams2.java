/*
 * Immutable Wire protobuf message that carries one required signed 64-bit value at tag 1, plus any
 * unrecognised fields read from the wire. Encoding and decoding go through the shared static
 * ADAPTER. Edits go through newBuilder, which copies the value and the unknown fields into a
 * builder whose build() checks the value again.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicBizLeaveGroupParams2 extends Message<LinkMicBizLeaveGroupParams2, LinkMicBizLeaveGroupParamsBuilder> {
    /**
     * One adapter instance is passed to every constructed message and is what callers use to
     * encode and decode this type.
     */
    public static final ProtoAdapter<LinkMicBizLeaveGroupParams2> ADAPTER = new LinkMicBizLeaveGroupParamsAdapter();
    public static final Long DEFAULT_NOT_SUGGEST_TO_UID = 0L;
    public static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long not_suggest_to_uid;

    public LinkMicBizLeaveGroupParams2(Long notSuggestToUid) {
        this(notSuggestToUid, ByteString.EMPTY);
    }

    public LinkMicBizLeaveGroupParams2(Long not_suggest_to_uid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.not_suggest_to_uid = not_suggest_to_uid;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkMicBizLeaveGroupParams2)) return false;
        LinkMicBizLeaveGroupParams2 o = (LinkMicBizLeaveGroupParams2) other;
        return unknownFields().equals(o.unknownFields())
                && not_suggest_to_uid.equals(o.not_suggest_to_uid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // combination that happens to total 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + not_suggest_to_uid.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicBizLeaveGroupParamsBuilder newBuilder() {
        LinkMicBizLeaveGroupParamsBuilder builder = new LinkMicBizLeaveGroupParamsBuilder();
        builder.notSuggestToUid = not_suggest_to_uid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", not_suggest_to_uid=").append(not_suggest_to_uid);
        // Replaces the leading ", " with the label, so a value of 5 prints as
        // LinkMicBizLeaveGroupParams{not_suggest_to_uid=5}.
        return builder.replace(0, 2, "LinkMicBizLeaveGroupParams{").append('}').toString();
    }
}
