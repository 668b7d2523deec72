/*
 * Tip with fixed values: priority P2, category FLARE_CARD, text from one string resource, and an
 * action icon. The getters only return fields set in the constructor.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FlareTip extends LiveTip {
    public final TipCategory category;
    public final PriorityType priority;
    public final CharSequence text;

    public FlareTip() {
        PriorityType priorityType = PriorityType.PRIORITY_TYPE_P2;
        this.priority = priorityType;
        this.category = TipCategory.FLARE_CARD;
        // Resolved once here, so later getText calls return the same CharSequence without reading
        // resources again.
        this.text = DisplayUtils3.getStringResource(R.string.oxb);
        this.actionIcon = new CloseIconSlotE();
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
