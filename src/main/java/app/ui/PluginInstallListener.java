/*
 * Plugin load callback that records the install state. On success it marks INSTALLED and refreshes
 * the plugin service holder. When the search feature toggle is on, it also resets the origin and
 * transitional protocol lists to the card and default protocols. On failure it marks UNKNOWN.
 */
package app.ui;

public final class PluginInstallListener implements DfLoadCallback {
   @Override
   public final void onSuccess(String pluginName, boolean fromCache) {
      PluginInstallState previousState = PluginInstaller2.pluginState;
      PluginInstaller2.pluginState = PluginInstallState.INSTALLED;
      PluginServiceHolder.getInstance().refresh();
      if ((Boolean) SearchFeatureToggle.enabled.getValue()) {
         // Clearing before addAll replaces the contents instead of appending, so repeated
         // successes leave no duplicate entries.
         SearchCardRegistry.getOriginProtocols().clear();
         SearchCardRegistry.getOriginProtocols().addAll(SearchCardRegistry.getCardProtocols());
         SearchProtocolRegistry.getTransitionalProtocols().clear();
         SearchProtocolRegistry.getTransitionalProtocols().addAll(SearchProtocolRegistry.getDefaultProtocols());
      }
   }

   @Override
   public final void onFailure(int errorCode, String pluginName, boolean fromCache) {
      PluginInstallState previousState = PluginInstaller2.pluginState;
      PluginInstaller2.pluginState = PluginInstallState.UNKNOWN;
   }
}
