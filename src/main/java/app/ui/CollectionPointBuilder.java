/*
 * Wire builder type bound to CollectionPoint; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CollectionPointBuilder extends Message.Builder<CollectionPoint, CollectionPointBuilder> {
}
