/*
 * Mutable holder for the single list_change_type value. build turns it into a ListChangeModel and
 * fails if the value was never set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ListChangeModelBuilder extends Message.Builder<ListChangeModel, ListChangeModelBuilder> {

    public Long listChangeType;

    public ListChangeModelBuilder() {
    }

    @Override
    public ListChangeModel build() {
        if (listChangeType == null) {
            // Throws naming list_change_type, so this builder never produces a message holding a
            // null value.
            Internal.missingRequiredFields(listChangeType, "list_change_type");
            throw null;
        }
        return new ListChangeModel(listChangeType, buildUnknownFields());
    }
}
