/*
 * Builder type that CardList names in its generic signature; its body is empty.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardListBuilder2 extends Message.Builder<CardList, CardListBuilder2> {
}
