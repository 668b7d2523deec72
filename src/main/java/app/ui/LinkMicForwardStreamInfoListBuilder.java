/*
 * Mutable builder for LinkMicForwardStreamInfoList; build() passes the current infos list and the
 * collected unknown fields to the message constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkMicForwardStreamInfoListBuilder extends Message.Builder<LinkMicForwardStreamInfoList, LinkMicForwardStreamInfoListBuilder> {
    /**
     * The list starts empty, and the adapter's decode appends to it directly.
     */
    public List<LinkMicForwardStreamStateInfo> infos = EmptyListHolder.emptyList();

    @Override // com.squareup.wire.Message.Builder
    public LinkMicForwardStreamInfoList build() {
        return new LinkMicForwardStreamInfoList(this.infos, buildUnknownFields());
    }
}
