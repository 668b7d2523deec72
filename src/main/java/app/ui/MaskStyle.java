/*
 * Mural component style carrying MaskExtraStyle, with a serialVersionUID fixed at 0 and a shared
 * MaskStyleCompanion instance; MaskStyleParser builds it from JSON.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.mask.MaskExtraStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class MaskStyle extends AbsMuralComponentStyle<MaskExtraStyle> {
    public static final long serialVersionUID = 0;
    public static final MaskStyleCompanion Companion = new MaskStyleCompanion();
}
