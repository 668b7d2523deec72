/*
 * Wire builder for ItemCard messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ItemCardBuilder extends Message.Builder<ItemCard, ItemCardBuilder> {
}
