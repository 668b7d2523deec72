/*
 * A style type with an Object payload and no added members.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class PairComponentStyle extends AbsMuralComponentStyle<Object> {}
