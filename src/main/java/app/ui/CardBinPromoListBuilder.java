/*
 * Wire builder for CardBinPromoList messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardBinPromoListBuilder extends Message.Builder<CardBinPromoList, CardBinPromoListBuilder> {
}
