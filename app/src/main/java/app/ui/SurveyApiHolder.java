/*
 * Holds one shared instance, which SurveyApi2 exposes as its instance constant.
 */
package app.ui;

public final class SurveyApiHolder {
   public static final SurveyApiHolder instance = new SurveyApiHolder();
}
