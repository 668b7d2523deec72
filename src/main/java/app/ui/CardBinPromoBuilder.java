/*
 * Wire builder for CardBinPromo messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardBinPromoBuilder extends Message.Builder<CardBinPromo, CardBinPromoBuilder> {
}
