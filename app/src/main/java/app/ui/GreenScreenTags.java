/*
 * Logs a green-screen resource tag value through ToolsLog under the GreenScreen module.
 */
package app.ui;

public final class GreenScreenTags {
   public static final int DEFAULT = 0;

   public static void saveResourceTag(String value) {
      ToolsLog.info(GreenScreenModule.INSTANCE, "green_screen_resource_tag", value);
   }
}
