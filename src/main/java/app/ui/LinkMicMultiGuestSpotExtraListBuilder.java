/*
 * Mutable builder for LinkMicMultiGuestSpotExtraList; build() passes the current extra list and
 * the collected unknown fields to the message constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkMicMultiGuestSpotExtraListBuilder extends Message.Builder<LinkMicMultiGuestSpotExtraList, LinkMicMultiGuestSpotExtraListBuilder> {
    /**
     * The list starts empty, and the adapter's decode appends to it directly.
     */
    public List<LinkMicLayoutMultiGuestSpotExtra2> extra = EmptyListHolder.emptyList();

    @Override // com.squareup.wire.Message.Builder
    public LinkMicMultiGuestSpotExtraList build() {
        return new LinkMicMultiGuestSpotExtraList(this.extra, buildUnknownFields());
    }
}
