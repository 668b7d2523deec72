/*
 * Contract for a named link-mic ability that can report running and be ended.
 */
package app.ui;

public interface LinkMicAbility {
    String getAbilityName();

    void end();

    boolean isRunning();
}
