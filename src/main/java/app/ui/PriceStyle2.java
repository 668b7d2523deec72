/*
 * Mural component style typed with PriceConfig as its extra style; it adds no members of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.price.PriceConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class PriceStyle2 extends AbsMuralComponentStyle<PriceConfig> {
}
