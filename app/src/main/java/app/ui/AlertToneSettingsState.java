/*
 * Empty abstract class, used as the value type of the alert tone view model's observable state.
 */
package app.ui;

public abstract class AlertToneSettingsState {}
