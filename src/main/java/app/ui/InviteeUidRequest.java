/*
 * A Wire protobuf message carrying one required int64 field at tag 1, plus any unrecognized wire
 * bytes kept in unknownFields. Instances are immutable and are serialized by the adapter created
 * in the static block. To change a value, call newBuilder and build again: it copies both the
 * field and the unknown bytes, so a rebuilt message round-trips unchanged.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class InviteeUidRequest extends Message<InviteeUidRequest, InviteeUidRequestBuilder> {
	public static final ProtoAdapter<InviteeUidRequest> ADAPTER;
	public static final Long DEFAULT_INVITEE_UID = 0L;
	public static final long serialVersionUID = 0L;
	@WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
	public final Long invitee_uid;

	public InviteeUidRequest(final Long invitee_uid) {
		this(invitee_uid, ByteString.EMPTY);
	}

	public InviteeUidRequest(final Long invitee_uid, final ByteString unknownFields) {
		super(InviteeUidRequest.ADAPTER, unknownFields);
		this.invitee_uid = invitee_uid;
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this){
			return true;
		}
		if (!(other instanceof InviteeUidRequest)){
			return false;
		}
		final InviteeUidRequest o = (InviteeUidRequest) other;
		// Unknown bytes count toward equality, so two messages with the same uid but different
		// extra fields are not equal.
		return unknownFields().equals(o.unknownFields()) && invitee_uid.equals(o.invitee_uid);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited field, where zero means not yet computed, so a hash
		// that works out to zero is recomputed on every call. The value is unknownHash * 37 +
		// uidHash.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + invitee_uid.hashCode();
			hashCode = result;
		}
		return result;
	}

	@Override
	public InviteeUidRequestBuilder newBuilder() {
		final InviteeUidRequestBuilder builder = new InviteeUidRequestBuilder();
		builder.inviteeUid = invitee_uid;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append(", invitee_uid=").append(invitee_uid);
		// Overwrites the leading two characters, the ", " written above, with a fixed prefix and
		// opening brace, so the output reads prefix then "invitee_uid=...}".
		builder.replace(0, 2, "FuncParamsX1281e724f8eeffff{");
		builder.append('}');
		return builder.toString();
	}

	static {
		ADAPTER = new InviteeUidRequestAdapter();
	}
}
