/*
 * Immutable Wire message identifying an instance by two required 64-bit integers, type_id (tag 1)
 * and instance_id (tag 2), plus unknown fields. It is built by MoltenFfiInstanceMsgBuilder, which
 * rejects a missing value, or decoded by ADAPTER. It is nested as the optional callback of
 * LinkMicCancelApplyWithCallback. Both fields are boxed Longs, and equals compares them by value.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MoltenFfiInstanceMsg2 extends Message<MoltenFfiInstanceMsg2, MoltenFfiInstanceMsgBuilder> {
    public static final long serialVersionUID = 0;

    public static final ProtoAdapter<MoltenFfiInstanceMsg2> ADAPTER = new MoltenFfiInstanceMsgAdapter();

    public static final Long DEFAULT_TYPE_ID = 0L;
    /**
     * Both defaults are the same 0L object, and the constructors do not apply either of them.
     */
    public static final Long DEFAULT_INSTANCE_ID = MoltenFfiInstanceMsg2.DEFAULT_TYPE_ID;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long type_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Long instance_id;

    public MoltenFfiInstanceMsg2(Long type_id, Long instance_id) {
        this(type_id, instance_id, ByteString.EMPTY);
    }

    /**
     * The values arrive boxed. equals and hashCode dereference both, so both must be non-null,
     * which build() ensures.
     */
    public MoltenFfiInstanceMsg2(Long type_id, Long instance_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type_id = type_id;
        this.instance_id = instance_id;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MoltenFfiInstanceMsg2)) return false;
        MoltenFfiInstanceMsg2 o = (MoltenFfiInstanceMsg2) other;
        return unknownFields().equals(o.unknownFields())
                && type_id.equals(o.type_id)
                && instance_id.equals(o.instance_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A cached 0 means the hash is not yet computed. With unknown-field hash u, type_id 1 and
        // instance_id 2, the result is (u*37 + 1)*37 + 2, because Long.hashCode of a small
        // non-negative value is the value itself.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + type_id.hashCode();
            result = result * 37 + instance_id.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public MoltenFfiInstanceMsgBuilder newBuilder() {
        MoltenFfiInstanceMsgBuilder builder = new MoltenFfiInstanceMsgBuilder();
        builder.typeId = type_id;
        builder.instanceId = instance_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", type_id=").append(type_id);
        // For example, type_id 3 and instance_id 7 print as "MoltenFfiInstanceMsg{type_id=3,
        // instance_id=7}".
        builder.append(", instance_id=").append(instance_id);
        // Swap the leading ", " for the message name.
        return builder.replace(0, 2, "MoltenFfiInstanceMsg{").append('}').toString();
    }
}
