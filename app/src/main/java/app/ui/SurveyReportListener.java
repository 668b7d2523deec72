/*
 * Single-method callback; RatingSelectListener passes it the rating value and the option's key.
 */
package app.ui;

public interface SurveyReportListener {
    void reportOption(int i, String str);
}
