/*
 * Mutable holder for content_type. build yields a LayoutWindowExtra only when it is non-null;
 * otherwise it throws a missing-required-field error naming content_type.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LayoutWindowExtraBuilder extends Message.Builder<app.ui.LayoutWindowExtra, app.ui.LayoutWindowExtraBuilder> {
    public Long contentType;

    
    @Override
	public final app.ui.LayoutWindowExtra build() {
        Long l = this.contentType;
        if (l != null) {
            return new app.ui.LayoutWindowExtra(this.contentType, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(l, "content_type");
    }
}
