/*
 * Mural component style whose extra style type is ButtonsExtraStyle; ButtonsStyleParser builds it
 * from JSON.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.buttons.ButtonsExtraStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class ButtonsStyle extends AbsMuralComponentStyle<ButtonsExtraStyle> {
}
