/*
 * Mutable builder whose build returns a LinkMicSeiResult only when ret has been set. Otherwise the
 * build fails through ProtoChecks.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicSeiResultBuilder extends Message.Builder<LinkMicSeiResult, LinkMicSeiResultBuilder> {
    public LinkMicSei3 ret;

    public final LinkMicSeiResult build() {
        LinkMicSei3 linkMicSei3 = this.ret;
        if (linkMicSei3 != null) {
            // Unknown fields gathered through addUnknownField are packed into the new message
            // here.
            return new LinkMicSeiResult(linkMicSei3, super.buildUnknownFields());
        }
        // throws for the missing required field
        ProtoChecks.missingRequiredFields(linkMicSei3, "ret");
        throw null;
    }
}
