/*
 * A single shared instance that marks a recommendation triggered by the panel opening.
 */
package app.ui;

public final class PanelOpenTrigger implements TypingRecommendationTrigger {
    public static final PanelOpenTrigger INSTANCE = new PanelOpenTrigger();
}
