/*
 * Wire builder for PromotionPlacements messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PromotionPlacementsBuilder extends Message.Builder<PromotionPlacements, PromotionPlacementsBuilder> {
}
