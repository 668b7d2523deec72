/*
 * Protobuf adapter for LinkMicRecharge. decode walks the tags through nested checks: tag 1 is the
 * string invoke_id, tag 2 the recharge_reason enum, tags 3 and 4 the two booleans, and anything
 * else is stored as an unknown field. build then requires tags 2 to 4. encode writes the fields in
 * tag order followed by the unknown bytes, encodedSize adds up the same parts, and redact only
 * drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicRechargeAdapter extends ProtoAdapter {
    public LinkMicRechargeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicRecharge.class);
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicRechargeBuilder builder = new LinkMicRechargeBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            builder.archDataError = ProtoAdapter.BOOL.decode(protoReader);
                        }
                    } else {
                        // Repeated tags overwrite earlier values, so the last occurrence of each
                        // field wins.
                        builder.isForce = ProtoAdapter.BOOL.decode(protoReader);
                    }
                } else {
                    // An enum number with no LinkMicRechargeSource constant is not lost: it is
                    // stored as an unknown varint under tag 2 and re-encoded with the message.
                    // rechargeReason stays unset, though, so build throws unless another tag 2
                    // with a known value was read.
                    try {
                        builder.rechargeReason = LinkMicRechargeSource.ADAPTER.decode(protoReader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // unknown enum values are kept as unknown varint fields
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            } else {
                builder.invokeId = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(token);
        // Fails with Wire's missing-field error if recharge_reason, is_force or arch_data_error
        // never arrived; invoke_id may be absent.
        return builder.build();
    }

    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        LinkMicRecharge linkMicRecharge = (LinkMicRecharge) value;
        // encodeWithTag skips a null invoke_id, so an absent optional field takes no bytes.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicRecharge.invoke_id);
        LinkMicRechargeSource.ADAPTER.encodeWithTag(protoWriter, 2, linkMicRecharge.recharge_reason);
        // One BOOL adapter serves both boolean tags. Each is written even when false and takes 2
        // bytes: one tag byte and one varint value byte.
        ProtoAdapter<Boolean> protoAdapter = ProtoAdapter.BOOL;
        protoAdapter.encodeWithTag(protoWriter, 3, linkMicRecharge.is_force);
        protoAdapter.encodeWithTag(protoWriter, 4, linkMicRecharge.arch_data_error);
        protoWriter.writeBytes(linkMicRecharge.unknownFields());
    }

    public final int encodedSize(Object value) {
        LinkMicRecharge linkMicRecharge = (LinkMicRecharge) value;
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicRecharge.invoke_id) + LinkMicRechargeSource.ADAPTER.encodedSizeWithTag(2, linkMicRecharge.recharge_reason);
        ProtoAdapter<Boolean> protoAdapter = ProtoAdapter.BOOL;
        return encodedSizeWithTag + protoAdapter.encodedSizeWithTag(3, linkMicRecharge.is_force) + protoAdapter.encodedSizeWithTag(4, linkMicRecharge.arch_data_error) + linkMicRecharge.unknownFields().size();
    }

    public final Object redact(Object value) {
        LinkMicRechargeBuilder newBuilder = ((LinkMicRecharge) value).newBuilder();
        // Nothing in this message is marked redacted, so redaction only removes unknown fields.
        // build still needs the required fields, which a built message already has.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
