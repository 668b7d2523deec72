/*
 * Wire builder type bound to BonusInfo2; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BonusInfo2Builder extends Message.Builder<BonusInfo2, BonusInfo2Builder> {
}
