package app.ui;

import com.squareup.wire.Message;

public final class LayoutWindowExtraBuilder extends Message.Builder<app.ui.LayoutWindowExtra, app.ui.LayoutWindowExtraBuilder> {
    public Long contentType;

    
    @Override
	public final app.ui.LayoutWindowExtra build() {
        Long l = this.contentType;
        // content_type is required, and without it no message is built.
        if (l != null) {
            return new app.ui.LayoutWindowExtra(this.contentType, buildUnknownFields());
        }
        EmptyListHolder.missingRequiredFields(l, "content_type");
        throw null;
    }
}
