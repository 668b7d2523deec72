/*
 * Wire builder for PriceInfo2 messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PriceInfo2Builder extends Message.Builder<PriceInfo2, PriceInfo2Builder> {
}
