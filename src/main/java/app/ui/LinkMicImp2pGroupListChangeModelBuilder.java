/*
 * Mutable builder whose build() returns a LinkMicImp2pGroupListChangeModel only when source is
 * non-null, along with the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImp2pGroupListChangeModelBuilder extends Message.Builder<LinkMicImp2pGroupListChangeModel, LinkMicImp2pGroupListChangeModelBuilder> {
    public String source;

    @Override // com.squareup.wire.Message.Builder
    public LinkMicImp2pGroupListChangeModel build() {
        String str = this.source;
        // Only null fails; any non-null string is accepted.
        if (str != null) {
            return new LinkMicImp2pGroupListChangeModel(this.source, buildUnknownFields());
        }
        // reports the missing required field; does not return
        ListUtils15.missingRequiredFields(str, "source");
        // Throwing null raises a NullPointerException should the report return.
        throw null;
    }
}
