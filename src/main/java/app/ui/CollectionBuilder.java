/*
 * Wire builder type paired with Collection2 through Message.Builder's type parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CollectionBuilder extends Message.Builder<Collection2, CollectionBuilder> {
    public Collection2 build() {
        return null;
    }
}
