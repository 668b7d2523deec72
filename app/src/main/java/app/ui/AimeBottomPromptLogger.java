/*
 * Reports one bottom-prompt interaction as an "aime_bottom_prompt" event. The three caller strings
 * go into an EventParamsBuilder under fixed keys, and its params map is then passed to
 * EventTracker43.
 */
package app.ui;

public final class AimeBottomPromptLogger {
    public static final void logPrompt(String enterFrom, String promptType, String actionType) {
        EventParamsBuilder f = new EventParamsBuilder();
        f.putSanitized("enter_from", enterFrom);
        f.putSanitized("prompt_type", promptType);
        f.putSanitized("action_type", actionType);
        // Tracking runs only after all three keys are added, so the event carries the full
        // parameter set.
        EventTracker43.trackEventAll("aime_bottom_prompt", f.params);
    }
}
