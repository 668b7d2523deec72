package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in DiscountText's generic signature. It declares no members.
 */
public final class DiscountTextBuilder extends Message.Builder<DiscountText, DiscountTextBuilder> {
}
