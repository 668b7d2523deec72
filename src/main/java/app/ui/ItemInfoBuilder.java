/*
 * Builder type named in ItemInfo2's generic signature; it declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ItemInfoBuilder extends Message.Builder<ItemInfo2, ItemInfoBuilder> {
}
