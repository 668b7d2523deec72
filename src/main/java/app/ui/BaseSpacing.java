/*
 * Base spacing provider that subclasses extend to report a dp-derived value through getProgress.
 */
package app.ui;

public class BaseSpacing implements FloatProvider3 {
   public BaseSpacing() {
      DpConverter2.dpToPx(2);
   }
}
