/*
 * Builder type that CardDetail names in its generic signature; its body is empty.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardDetailBuilder extends Message.Builder<CardDetail, CardDetailBuilder> {
}
