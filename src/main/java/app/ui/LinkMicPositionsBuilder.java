/*
 * Mutable staging area for a LinkMicPositions message.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

/**
 * {@link LinkMicPositions} builder
 *
 */
public final class LinkMicPositionsBuilder extends Message.Builder<LinkMicPositions, LinkMicPositionsBuilder> {
    /**
     * Starts empty rather than null so the adapter can append decoded positions at once; building
     * with no additions gives an empty list.
     */
    public List<LinkMicPosition> ret = ProtoInternals.newMutableList();

    @Override public LinkMicPositions build() {
        return new LinkMicPositions(ret, super.buildUnknownFields());
    }
}
