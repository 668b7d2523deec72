/*
 * Tip with fixed values: priority P2, category NETWORK_POOR, text from one string resource, and an
 * action icon, all set in the constructor and returned by the getters.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class NetworkPoorTip extends LiveTip {
    public final TipCategory category;
    public final PriorityType priority;
    public final CharSequence text;

    public NetworkPoorTip() {
        PriorityType priorityType = PriorityType.PRIORITY_TYPE_P2;
        this.priority = priorityType;
        this.category = TipCategory.NETWORK_POOR;
        // Read from resources once; getText returns this same CharSequence afterwards.
        this.text = DisplayUtils3.getStringResource(R.string.nyt);
        this.actionIcon = new CloseIconSlotG();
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
