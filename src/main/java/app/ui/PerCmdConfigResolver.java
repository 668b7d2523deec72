/*
 * Picks the PerCmdConfig for a command. It returns null when dynamic config is off or absent.
 * Otherwise it maps cmd to a key through indexMap and that key to an entry in configMap, falling
 * back to defaultConfig when either lookup misses.
 */
package app.ui;

public final class PerCmdConfigResolver {
  public static final int DEFAULT_INDEX = 0;

  public static final PerCmdConfig resolve(ClientLevelOptions options, int cmd) {
    if (!options.enableDynamicNetworkRequestConfig) {
      return null;
    }
    DynamicNetworkRequestConfiguration dynamicNetworkRequestConfig =
        options.dynamicNetworkRequestConfig;
    if (dynamicNetworkRequestConfig == null) {
      return null;
    }
    Object key = dynamicNetworkRequestConfig.indexMap.get(cmd);
    if (key == null) {
      return dynamicNetworkRequestConfig.defaultConfig;
    }
    PerCmdConfig perCmdConfig = dynamicNetworkRequestConfig.configMap.get(key);
    return perCmdConfig == null ? dynamicNetworkRequestConfig.defaultConfig : perCmdConfig;
  }
}
