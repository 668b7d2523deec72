/*
 * A style type with a String payload and no added members.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class StringComponentStyle extends AbsMuralComponentStyle<String> {}
