/*
 * Tip at priority P2 and category FIRST_EDUCATION whose text depends on the comment type passed
 * in. The text is resolved once in the constructor and returned unchanged by getText, and the
 * constructor also sets an action icon.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FirstCommentTip extends LiveTip {
    public final FirstCommentType type;
    public final CharSequence text;
    public final PriorityType priority = PriorityType.PRIORITY_TYPE_P2;
    public final TipCategory category = TipCategory.FIRST_EDUCATION;

    public FirstCommentTip(FirstCommentType firstCommentType) {
        this.type = firstCommentType;
        // Only FirstComment selects nza; every other type, including null, falls to nzc.
        this.text = firstCommentType == FirstCommentType.FirstComment ? DisplayUtils3.getStringResource(R.string.nza) : DisplayUtils3.getStringResource(R.string.nzc);
        this.actionIcon = new CloseIconSlotA();
    }

    @Override // app.ui.LiveTip
    public final PriorityType getPriority() {
        return this.priority;
    }

    @Override // app.ui.LiveTip
    public final CharSequence getText() {
        return this.text;
    }

    @Override // app.ui.LiveTip
    public final TipCategory getCategory() {
        return this.category;
    }
}
