/*
 * Single shared TabUIConfig, built once with a null argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabUIConfig;

public final class DefaultTabUIConfigHolder {
    public static final TabUIConfig defaultConfig = new TabUIConfig(null);
}
