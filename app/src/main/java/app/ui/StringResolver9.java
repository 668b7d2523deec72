/*
 * Resolves text for a key, falling back to a default, and returns a StreakReminderListener from
 * getTextConfig.
 */
package app.ui;

public interface StringResolver9 {
   StreakReminderListener getTextConfig();

   String resolveText(String key, String defaultValue);
}
