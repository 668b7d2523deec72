/*
 * Collects further bridge method classes from a TCP and a monetization settings model, each gated
 * by its enable flag and then per-method flags, and always ends with ShareOpenPlatformMethod.
 */
package app.ui;

import com.ss.android.ugc.aweme.bridge.JSBAIMigrationMonetizationSettings;
import com.ss.android.ugc.aweme.i18n.abtest.JSBAIMigrationTCPSettings;

import java.util.ArrayList;
import java.util.List;

public final class MigrationMethodRegistry {
   public static final MigrationMethodRegistry INSTANCE = new MigrationMethodRegistry();

   public static final List getMethodClasses() {
      ArrayList list = new ArrayList();
      JSBAIMigrationTCPSettings.JSBAIMigrationModel tcpModel = JSBAIMigrationTCPSettings.getModel();
      // With enable false, flags such as openSchema add nothing; if both models are disabled the
      // result is just ShareOpenPlatformMethod.
      if (tcpModel.enable) {
         if (tcpModel.openSchema) {
            list.add(OpenSchemaMethod.class);
         }

         if (tcpModel.openBrowser) {
            list.add(OpenBrowserMethod.class);
         }

         if (tcpModel.darkMode) {
            // darkMode adds DarkModeAltHandler and getNativeItem adds NativeItemGetHandler, so
            // these flags do not match their class names.
            list.add(DarkModeAltHandler.class);
         }

         if (tcpModel.monitorLog) {
            list.add(MonitorLogMethod.class);
         }

         if (tcpModel.getContainerId) {
            list.add(GetContainerIdMethod.class);
         }

         if (tcpModel.getNativeItem) {
            list.add(NativeItemGetHandler.class);
         }

         if (tcpModel.getABTestParams) {
            list.add(GetAbTestParamsMethod.class);
         }

         if (tcpModel.appSetting) {
            list.add(AppSettingMethod.class);
         }

         if (tcpModel.openAweme) {
            list.add(OpenAwemeMethod.class);
         }
      }

      // Checked independently of the TCP model, so monetization classes can appear without any TCP
      // ones.
      JSBAIMigrationMonetizationSettings.JSBAIMigrationMonetizationModel monetizationModel = JSBAIMigrationMonetizationSettings.getModel();
      if (monetizationModel.enable) {
         if (monetizationModel.sendThirdTrack) {
            list.add(SendThirdTrackMethod.class);
         }

         if (monetizationModel.downloadAppClick) {
            list.add(DownloadAppClickHandler.class);
         }

         if (monetizationModel.sendAdLog) {
            list.add(SendAdLogMethod.class);
         }

         if (monetizationModel.sendEMailTo) {
            list.add(SendEmailMethod.class);
         }

         if (monetizationModel.launchChat) {
            list.add(LaunchChatMethod.class);
         }

         if (monetizationModel.setScrollTop) {
            list.add(SetScrollTopMethod.class);
         }

         if (monetizationModel.IBEGetViewSize) {
            list.add(GetViewSizeMethod.class);
         }
      }

      // Added outside every gate, so this class is in the list on every call.
      list.add(ShareOpenPlatformMethod.class);
      return list;
   }
}
