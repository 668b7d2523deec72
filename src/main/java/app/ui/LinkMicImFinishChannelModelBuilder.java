/*
 * Mutable builder for LinkMicImFinishChannelModel2. build() succeeds only when archType and
 * interruptedByCoHost are both non-null, and it attaches the unknown fields collected so far.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImFinishChannelModelBuilder extends Message.Builder<LinkMicImFinishChannelModel2, LinkMicImFinishChannelModelBuilder> {
    public ArchType archType;
    public Boolean interruptedByCoHost;

    @Override // com.squareup.wire.Message.Builder
    public LinkMicImFinishChannelModel2 build() {
        Boolean bool = this.interruptedByCoHost;
        // The build fails if either field is missing; both values and their proto field names go
        // to the report.
        if (bool == null || this.archType == null) {
            // reports the missing required fields; does not return
            ListUtils15.missingRequiredFields(bool, "interrupted_by_co_host", this.archType, "arch_type");
            // Throwing null raises a NullPointerException should the report call return.
            throw null;
        }
        return new LinkMicImFinishChannelModel2(this.interruptedByCoHost, this.archType, buildUnknownFields());
    }
}
