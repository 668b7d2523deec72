/*
 * Holds one shared instance with no state, exposed as AILivePromptService.DEFAULT.
 */
package app.ui;

public final class AILiveDefaults {
    public static final AILiveDefaults INSTANCE = new AILiveDefaults();
}
