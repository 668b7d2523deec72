/*
 * Singleton WidgetKey named "BulletBoardGuideWidget", giving that widget one shared identity.
 */
package app.ui;

public final class BulletBoardGuideWidgetKey extends WidgetKey {
   public static final BulletBoardGuideWidgetKey INSTANCE = new BulletBoardGuideWidgetKey();

   public BulletBoardGuideWidgetKey() {
      super("BulletBoardGuideWidget");
   }
}
