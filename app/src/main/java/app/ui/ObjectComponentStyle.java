/*
 * A style type with an Object payload; its constructor does nothing extra.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class ObjectComponentStyle extends AbsMuralComponentStyle<Object> {
  public ObjectComponentStyle() {}
}
