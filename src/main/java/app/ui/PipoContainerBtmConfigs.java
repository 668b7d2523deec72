/*
 * Holds one shared default config, built with a false flag and a null second argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.hybrid.settings.PipoContainerBtmConfigModel;

public final class PipoContainerBtmConfigs {
    public static final PipoContainerBtmConfigModel DEFAULT_CONFIG = new PipoContainerBtmConfigModel(Boolean.FALSE, null);
}
