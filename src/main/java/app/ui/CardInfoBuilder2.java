/*
 * Builder type that CardInfo9 names in its generic signature; its body is empty.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardInfoBuilder2 extends Message.Builder<CardInfo9, CardInfoBuilder2> {
}
