/*
 * Builder type that CardPanel names in its generic signature; its body is empty.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardPanelBuilder extends Message.Builder<CardPanel, CardPanelBuilder> {
}
