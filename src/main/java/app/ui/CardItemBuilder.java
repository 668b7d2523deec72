/*
 * Builder type that CardItem6 names in its generic signature; its body is empty.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardItemBuilder extends Message.Builder<CardItem6, CardItemBuilder> {
}
