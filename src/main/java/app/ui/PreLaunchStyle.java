/*
 * Mural component style that uses PreLaunchStyleConfig as its extra style; PreLaunchStyleParser
 * builds it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.prelaunch.PreLaunchStyleConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class PreLaunchStyle extends AbsMuralComponentStyle<PreLaunchStyleConfig> {
}
