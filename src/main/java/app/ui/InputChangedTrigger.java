/*
 * A single shared instance that marks a typing recommendation triggered by an input change.
 */
package app.ui;

public final class InputChangedTrigger implements TypingRecommendationTrigger {
    public static final InputChangedTrigger INSTANCE = new InputChangedTrigger();
}
