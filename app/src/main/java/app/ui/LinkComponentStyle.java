/*
 * A style type whose extra payload is a String; it adds no members of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class LinkComponentStyle extends AbsMuralComponentStyle<String> {
    public LinkComponentStyle() {
    }
}
