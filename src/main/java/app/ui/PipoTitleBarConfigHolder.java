/*
 * Holds one shared title bar config built with all flags false and a null value.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.hybrid.settings.PipoTitleBarConfig;

public final class PipoTitleBarConfigHolder {
    public static final PipoTitleBarConfig config = new PipoTitleBarConfig(false, false, null, false);
}
