/*
 * Mutable holder for the uid; build never constructs a message while inviteeUid is null, so
 * decoding fails when field 1 is absent.
 */
package app.ui;

import com.squareup.wire.Message;

public final class InviteeUidRequestBuilder extends Message.Builder<InviteeUidRequest, InviteeUidRequestBuilder> {
	public Long inviteeUid;

	@Override
	public InviteeUidRequest build() {
		final Long value = inviteeUid;
		if (value == null) {
			ProtoFields.missingRequiredFields(value, "invitee_uid");
			throw null;
		}
		return new InviteeUidRequest(inviteeUid, super.buildUnknownFields());
	}
}
