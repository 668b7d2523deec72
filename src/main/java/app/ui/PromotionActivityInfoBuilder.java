/*
 * Builder type named in PromotionActivityInfo's generic signature; it declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PromotionActivityInfoBuilder extends Message.Builder<PromotionActivityInfo, PromotionActivityInfoBuilder> {
}
