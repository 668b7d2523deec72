/*
 * Wire builder for CardBinInfo messages; its body declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardBinInfoBuilder extends Message.Builder<CardBinInfo, CardBinInfoBuilder> {
}
