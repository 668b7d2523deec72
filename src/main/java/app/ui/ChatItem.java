/*
 * Contract for a serializable chat list entry that can be copied, keyed, page-scoped, sorted and
 * typed.
 */
package app.ui;

import java.io.Serializable;

public interface ChatItem extends Serializable {
    ChatItem copyData();

    SerializableMarker getKey();

    ChatPageContext getPageKey();

    long getSortOrder();

    TagSupplier<?> getType();
}
