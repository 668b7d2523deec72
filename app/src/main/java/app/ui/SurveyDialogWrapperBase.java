/*
 * Empty abstract base with only a no-argument constructor; SurveyDialogWrapper extends it.
 */
package app.ui;

public abstract class SurveyDialogWrapperBase {
    public SurveyDialogWrapperBase() {
    }
}
