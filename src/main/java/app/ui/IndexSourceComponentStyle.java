/*
 * A style type whose extra payload is an IndexSourceExtraStyle, with a zero serialVersionUID and
 * one static MuralDataUtils instance held in the Companion field.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.indexsource.IndexSourceExtraStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class IndexSourceComponentStyle
    extends AbsMuralComponentStyle<IndexSourceExtraStyle> {
  public static final long serialVersionUID = 0;
  public static final MuralDataUtils Companion = new MuralDataUtils();
}
