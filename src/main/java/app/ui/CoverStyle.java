/*
 * Mural component style typed with CoverExtraStyle as its extra style; CoverStyleParser produces
 * it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.cover.CoverExtraStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class CoverStyle extends AbsMuralComponentStyle<CoverExtraStyle> {
}
