/*
 * Mutable staging for LinkMicImCancelApplyModel2, filled by decode or newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImCancelApplyModelBuilder extends Message.Builder<LinkMicImCancelApplyModel2, LinkMicImCancelApplyModelBuilder> {
    public LinkMicLinkUser2 applier;

    @Override
    public final LinkMicImCancelApplyModel2 build() {
        LinkMicLinkUser2 applier = this.applier;
        if (applier != null) {
            return new LinkMicImCancelApplyModel2(applier, buildUnknownFields());
        }
        // Reached only with a null applier; throw null guarantees build returns no message lacking
        // it.
        EmptyListHolder.missingFields(applier, "applier");
        throw null;
    }
}
