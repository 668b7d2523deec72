/*
 * Builder type paired with CardInfo8 in its Message generics; it adds no fields or methods of its
 * own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardInfoBuilder extends Message.Builder<CardInfo8, CardInfoBuilder> {
}
