package app.ui;

import com.ss.android.ugc.aweme.plugin.IPluginService;

/**
 * Contract pairing a plugin data wrapper with its PluginDataType.
 */
public interface PluginDataHolder {
    IPluginService.PluginDataWrapper getValue();

    PluginDataType getType();
}
