/*
 * Tip at priority P3 and category PREPARATION, with text resolved once from a string resource and
 * a leading icon, but no action icon set here.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PreparationTip extends LiveTip {
    public final TipCategory category;
    public final PriorityType priority;
    public final CharSequence text;

    public PreparationTip() {
        // P3, whereas FlareTip, NetworkPoorTip and PerformanceTip use P2.
        PriorityType priorityType = PriorityType.PRIORITY_TYPE_P3;
        this.priority = priorityType;
        this.category = TipCategory.PREPARATION;
        this.text = DisplayUtils3.getStringResource(R.string.ojg);
        this.icon = new WarningRedSlotC();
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
