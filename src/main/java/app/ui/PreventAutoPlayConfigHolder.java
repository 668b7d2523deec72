/*
 * Shared default DMQuickLivePreventAutoPlayConfig, constructed with false, -1.0f and false.
 */
package app.ui;

import com.ss.android.ugc.aweme.exp.DMQuickLivePreventAutoPlayConfig;

public final class PreventAutoPlayConfigHolder {

    public static final DMQuickLivePreventAutoPlayConfig DEFAULT = new DMQuickLivePreventAutoPlayConfig(false, -1.0f, false);
}
