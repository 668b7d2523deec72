package app.ui;

import com.squareup.wire.Message;

/**
 * An empty builder type that the Message generic signature requires.
 */
public final class DiscountTextBuilder2 extends Message.Builder<DiscountText2, DiscountTextBuilder2> {

}
