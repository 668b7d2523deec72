/*
 * Low-performance tip whose text the constructor picks from the tip kind. Priority P2 and category
 * LOW_PERFORMANCE are fixed, and the constructor sets both a leading icon and an action icon.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PerformanceTip extends LiveTip {
    public final PerformanceTipKind kind;
    public final CharSequence text;
    public final PriorityType priority = PriorityType.PRIORITY_TYPE_P2;
    public final TipCategory category = TipCategory.LOW_PERFORMANCE;

    public PerformanceTip(PerformanceTipKind performanceTipKind) {
        CharSequence stringResource;
        this.kind = performanceTipKind;
        // Each of the four kinds maps to its own string, and a null kind throws
        // NullPointerException before any branch runs.
        switch (performanceTipKind) {
            case LOW_DEVICE_TIP:
                stringResource = DisplayUtils3.getStringResource(R.string.ox5);
                break;
            case LOW_BATTERY_TIP:
                stringResource = DisplayUtils3.getStringResource(R.string.ox4);
                break;
            case HIGH_TEMPERATURE_TIP:
                stringResource = DisplayUtils3.getStringResource(R.string.ox_);
                break;
            case SAVE_MODE_TIP:
                stringResource = DisplayUtils3.getStringResource(R.string.ox6);
                break;
            default:
                // Reached only by an enum constant with no case here, so a new kind needs a branch
                // added to this switch.
                throw new NoWhenBranchException();
        }
        this.text = stringResource;
        // Sets icon as well as actionIcon, where FlareTip and NetworkPoorTip set only actionIcon.
        this.icon = new WarningRedSlotA();
        this.actionIcon = new CloseIconSlotC();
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
