/*
 * A single shared instance that marks a recommendation triggered by the panel closing.
 */
package app.ui;

public final class PanelCloseTrigger implements TypingRecommendationTrigger {
    public static final PanelCloseTrigger INSTANCE = new PanelCloseTrigger();
}
