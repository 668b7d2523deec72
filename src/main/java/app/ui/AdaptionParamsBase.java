/*
 * Abstract params layer adding a shared, mutable static Integer, null until set.
 */
package app.ui;

public abstract class AdaptionParamsBase extends ScreenAdaptionParamsBase {
   public static Integer defaultValue;
}
