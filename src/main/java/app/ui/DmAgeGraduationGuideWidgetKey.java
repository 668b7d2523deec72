/*
 * Singleton WidgetKey named "DMAgeGraduationGuideWidget", giving that widget one shared identity.
 */
package app.ui;

public final class DmAgeGraduationGuideWidgetKey extends WidgetKey {
   public static final DmAgeGraduationGuideWidgetKey INSTANCE = new DmAgeGraduationGuideWidgetKey();

   public DmAgeGraduationGuideWidgetKey() {
      super("DMAgeGraduationGuideWidget");
   }
}
