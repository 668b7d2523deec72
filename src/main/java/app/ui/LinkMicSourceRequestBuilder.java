/*
 * Mutable holder for both strings; build constructs a message only when linkMicId and source are
 * both non-null, and otherwise passes both values and names to the missing-field helper.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicSourceRequestBuilder extends Message.Builder<LinkMicSourceRequest, LinkMicSourceRequestBuilder> {
	public String linkMicId;
	public String source;

	@Override
	public LinkMicSourceRequest build() {
		final String value = linkMicId;
		if (value == null || source == null) {
			ProtoFields.missingRequiredFields(value, "link_mic_id", source, "source");
			throw null;
		}
		return new LinkMicSourceRequest(linkMicId, source, super.buildUnknownFields());
	}
}
