/*
 * Base for scene values: a platform and a scene string that the analytics events copy.
 */
package app.ui;

public abstract class InlineDmScene {
   public final String platform;
   public final String scene;

   public InlineDmScene(String platform, String scene) {
      this.platform = platform;
      this.scene = scene;
   }
}
