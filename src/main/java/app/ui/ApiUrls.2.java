/*
 * Computes the host and two API root URLs once, at class initialization, from the service
 * factory's base URL; each root is the host plus a fixed path suffix.
 */
package app.ui;

public final class ApiUrls {
   public static final String host;
   public static String awemeUrl;
   public static final String tiktokUrl;

   static {
      String baseUrl = ((ApiServiceFactory) ApiServiceLocator.factoryProvider.get()).getBaseUrl();
      // A null base URL throws here, so class initialization fails.
      if (baseUrl == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      host = baseUrl;
      awemeUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(host).append("/aweme/v1/"));
      tiktokUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(host).append("/tiktok/v1/"));
   }
}
