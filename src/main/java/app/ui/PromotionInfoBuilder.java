/*
 * Empty Wire builder type that only pins PromotionInfo6's builder generic parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PromotionInfoBuilder extends Message.Builder<PromotionInfo6, PromotionInfoBuilder> {
}
