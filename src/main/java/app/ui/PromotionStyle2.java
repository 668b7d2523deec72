/*
 * Mural component style whose extra style is MultiPromotionExtraStyle; PromotionStyleParser builds
 * it from JSON.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.promotion.MultiPromotionExtraStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class PromotionStyle2 extends AbsMuralComponentStyle<MultiPromotionExtraStyle> {
}
