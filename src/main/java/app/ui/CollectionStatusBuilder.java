package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in CollectionStatus's generic signature; declares no members.
 */
public final class CollectionStatusBuilder extends Message.Builder<CollectionStatus, CollectionStatusBuilder> {
}
