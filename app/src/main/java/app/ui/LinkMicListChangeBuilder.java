/*
 * Mutable builder for LinkMicListChange, filled by the adapter's decode or by newBuilder, that
 * will not build without a source.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkMicListChangeBuilder extends Message.Builder<LinkMicListChange, LinkMicListChangeBuilder> {
    public List<Long> listChangeType;

    public LinkMicListChangeSource source;

    public LinkMicListChangeExtraInfo extraInfo;

    public LinkMicListChangeBuilder() {
        // decode calls add on this list directly, so it must start as a list that accepts
        // additions.
        this.listChangeType = EmptyListHolder.emptyList();
    }

    @Override
    public LinkMicListChange build() {
        if (source == null) {
            EmptyListHolder.requireFields(source, "source");
            throw null;
        }
        return new LinkMicListChange(listChangeType, source, extraInfo, buildUnknownFields());
    }
}
