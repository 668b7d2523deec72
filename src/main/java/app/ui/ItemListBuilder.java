/*
 * Empty Wire builder type that only pins ItemList's builder generic parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ItemListBuilder extends Message.Builder<ItemList, ItemListBuilder> {
}
