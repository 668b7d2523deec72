/*
 * Builds two ordinal-to-case tables once, when the class is first used: ReviewDecision
 * accept-and-show, delete-and-hide and ignore-and-show-previous become cases 1 to 3, and
 * CardSource BROADCAST, AUDIENCE and PREVIEW_CARD become 1 to 3.
 */
package app.ui;

public final class ReviewDecisionCardSwitchMap {
    public static final int[] $SwitchMap$app$ui$ReviewDecision;
    public static final int[] $SwitchMap$app$ui$CardSource;

    static {
        int[] decisions = new int[ReviewDecision.values().length];
        try {
            decisions[ReviewDecision.ACCEPT_AND_SHOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            decisions[ReviewDecision.DELETE_AND_HIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            decisions[ReviewDecision.IGNORE_AND_SHOW_PREVIOUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ReviewDecision = decisions;
        // Case numbers here depend only on the order written, so AUDIENCE is 2 even though
        // CardKindSwitchMap gives its own AUDIENCE 1; unlisted sources read 0.
        int[] sources = new int[CardSource.values().length];
        try {
            sources[CardSource.BROADCAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sources[CardSource.AUDIENCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sources[CardSource.PREVIEW_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CardSource = sources;
    }
}
