/*
 * A style type whose extra payload is a BrandExtraStyle, with a zero serialVersionUID and one
 * static MuralTextUtils instance exposed as Companion.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.brand.BrandExtraStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class BrandComponentStyle extends AbsMuralComponentStyle<BrandExtraStyle> {
  public static final long serialVersionUID = 0;
  public static final MuralTextUtils Companion = new MuralTextUtils();
}
