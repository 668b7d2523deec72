/*
 * Mutable builder whose build() creates a LinkMicImGroupListChangeModel only when source is
 * non-null, carrying the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImGroupListChangeModelBuilder extends Message.Builder<LinkMicImGroupListChangeModel, LinkMicImGroupListChangeModelBuilder> {
    public String source;

    @Override // com.squareup.wire.Message.Builder
    public LinkMicImGroupListChangeModel build() {
        String str = this.source;
        // Only null is rejected; any non-null string is accepted.
        if (str != null) {
            return new LinkMicImGroupListChangeModel(this.source, buildUnknownFields());
        }
        // reports the missing required field; does not return
        ListUtils15.missingRequiredFields(str, "source");
        // Throwing null raises a NullPointerException if the report above ever returns.
        throw null;
    }
}
