/*
 * Mutable holder for the layout string; build stops before construction when layoutId is null, so
 * a decoded message lacking tag 1 fails.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LayoutIdRequestBuilder extends Message.Builder<LayoutIdRequest, LayoutIdRequestBuilder> {
	public String layoutId;

	@Override
	public LayoutIdRequest build() {
		final String value = layoutId;
		if (value == null) {
			ProtoFields.missingRequiredFields(value, "layout_id");
			throw null;
		}
		return new LayoutIdRequest(layoutId, super.buildUnknownFields());
	}
}
