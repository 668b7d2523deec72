/*
 * Mutable staging for LinkMicImApplyModel2, filled by decode or newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImApplyModelBuilder extends Message.Builder<LinkMicImApplyModel2, LinkMicImApplyModelBuilder> {
    public LinkMicLinkUser2 applier;

    @Override
    public final LinkMicImApplyModel2 build() {
        LinkMicLinkUser2 applier = this.applier;
        if (applier != null) {
            return new LinkMicImApplyModel2(applier, buildUnknownFields());
        }
        // Runs only when applier is null; throw null then ensures build never returns a message
        // without an applier.
        EmptyListHolder.missingFields(applier, "applier");
        throw null;
    }
}
