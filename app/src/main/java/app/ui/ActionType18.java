/*
 * Five action kinds, from none up to interception with a popup.
 */
package app.ui;

public enum ActionType18 {
    ACTION_NONE,
    ACTION_REPORT,
    ACTION_MODIFY,
    ACTION_INTERCEPT,
    ACTION_INTERCEPT_AND_POPUP
}
