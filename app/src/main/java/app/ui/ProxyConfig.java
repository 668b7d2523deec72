/*
 * Immutable holder for a proxy's host, port, PAC URL and exclusion list. Instances are built from
 * an Android ProxyInfo, or taken from the shared EMPTY value.
 */
package app.ui;

import android.net.ProxyInfo;
import android.net.Uri;

public final class ProxyConfig {
   /**
    * Placeholder value with an empty host, port 0, an empty PAC URL and no exclusions.
    */
   public static final ProxyConfig EMPTY = new ProxyConfig("", 0, "", new String[0]);
   public final String[] exclusionList;
   public final String host;
   public final String pacUrl;
   public final int port;

   public ProxyConfig(String host, int port, String pacUrl, String[] exclusionList) {
      this.host = host;
      this.port = port;
      this.pacUrl = pacUrl;
      this.exclusionList = exclusionList;
   }

   /**
    * Returns null for a null info. Otherwise a null host becomes "", and a PAC URI equal to
    * Uri.EMPTY becomes a null pacUrl.
    */
   public static ProxyConfig fromProxyInfo(ProxyInfo info) {
      ProxyConfig config;
      if (info == null) {
         config = null;
      } else {
         String rawHost = info.getHost();
         Object host = rawHost;
         if (rawHost == null) {
            host = "";
         }

         Uri pacFileUrl = info.getPacFileUrl();
         Object pacUrl;
         if (!Uri.EMPTY.equals(pacFileUrl)) {
            pacUrl = pacFileUrl.toString();
         } else {
            pacUrl = null;
         }

         config = new ProxyConfig((String) host, info.getPort(), (String) pacUrl, info.getExclusionList());
      }

      return config;
   }
}
