/*
 * Builds a TuxActionSheet by appending option groups to its actionGroups list and recording
 * whether a primary or a secondary group was added. build then derives the cancel and separator
 * flags from those two markers, while the setters write straight through to the same sheet.
 */
package app.ui;

import com.bytedance.tux.sheet.actionsheet.TuxActionSheet;

import java.util.List;

public final class ActionSheetBuilder2 {
    public final TuxActionSheet sheet = new TuxActionSheet();
    public boolean hasPrimaryGroup;
    public boolean hasSecondaryGroup;

    public void addOptions(ActionItem6 ... items) {
        sheet.actionGroups.add(ArrayUtils.asList(items));
        hasPrimaryGroup = true;
    }

    public void addSecondaryOptions(SortableItem ... items) {
        sheet.actionGroups.add(ArrayUtils.asList(items));
        hasSecondaryGroup = true;
    }

    /**
     * Returns the same sheet instance on every call. Example: calling only addOptions gives
     * hasCancelAction false and showGroupSeparator true; primary plus secondary gives false and
     * false; no primary group gives true and false.
     */
    public TuxActionSheet build() {
        TuxActionSheet sheet = this.sheet;
        sheet.hasCancelAction = !(hasPrimaryGroup);

        sheet.showGroupSeparator = hasPrimaryGroup && !hasSecondaryGroup;
        return sheet;
    }

    public void setCancelTextRes(int textRes) {
        sheet.cancelTextRes = textRes;
    }

    public void setMaxHeight(int maxHeight) {
        sheet.maxHeight = maxHeight;
    }

    public void addSection(List list) {
        sheet.actionGroups.add(list);
        hasPrimaryGroup = true;
    }

    public void addSecondarySection(List list) {
        sheet.actionGroups.add(list);
        hasSecondaryGroup = true;
    }

    public void setCornerRadius(int radius) {
        sheet.cornerRadius = radius;
    }
}
