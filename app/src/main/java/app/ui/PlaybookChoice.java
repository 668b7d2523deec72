/*
 * Immutable pair of a feedback item and a disabled flag; ChoiceClickListener ignores clicks on a
 * choice whose flag is true.
 */
package app.ui;

public final class PlaybookChoice {
    public final boolean disabled;
    public final FeedbackItemInfo item;

    public PlaybookChoice(FeedbackItemInfo item, boolean disabled) {
        this.item = item;
        this.disabled = disabled;
    }
}
