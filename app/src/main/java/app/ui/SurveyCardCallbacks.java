/*
 * Declares the reset and goBack callbacks that AcademySurveyCard implements.
 */
package app.ui;

public interface SurveyCardCallbacks {
    void reset();
    void goBack();
}
