/*
 * Callback contract with a single no-argument onClick for click notifications.
 */
package app.ui;

public interface AiAssistanceClickListener {
    void onClick();
}
