/*
 * Checked-change listener that applies a toggle to one of three targets chosen by type, using
 * target plus a second object in extra. The pairs are a comment filter option with its adapter
 * (0), a settings view holder with a click listener (1), and a mute holder with a boxed mute
 * option (2). Unknown types ignore the event.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Collection;
import java.util.List;

public class CheckedChangeListener12 implements CompoundButton.OnCheckedChangeListener {
    // Selects which checked-change handler runs.
    public final int type;
    public Object target;
    public Object extra;

    public CheckedChangeListener12(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    /**
     * Stores the new state on the option first, so the count that follows already includes this
     * toggle. For example, if two of three items were selected and the third is now checked, the
     * listener receives 3.
     */
    public static final void onCheckedChanged0(CheckedChangeListener12 listener, CompoundButton compoundButton, boolean z) {
        ((FilterOptions2) listener.target).selected = z;
        FlaggedCommentAdapter flaggedCommentAdapter = (FlaggedCommentAdapter) listener.extra;
        CountListener2 countListener2 = flaggedCommentAdapter.listener;
        // With no listener set, nothing is counted; an empty items list reports 0.
        if (countListener2 != null) {
            List<FilterOptions2> items = flaggedCommentAdapter.items;
            int i = 0;
            if (!(items instanceof Collection) || !items.isEmpty()) {
                for (FilterOptions2 filterOptions2 : items) {
                    if (filterOptions2.selected) {
                        i++;
                        // The counter can only turn negative by wrapping past Integer.MAX_VALUE,
                        // and that case is handed to ListUtils16.throwCountOverflow.
                        if (i < 0) {
                            ListUtils16.throwCountOverflow();
                        }
                    }
                }
            }
            countListener2.onCountChanged(i);
        }
    }

    public static final void onCheckedChanged1(CheckedChangeListener12 listener, CompoundButton compoundButton, boolean z) {
        // Tags the button with the holder before forwarding, so the click listener in extra can
        // read the holder from the view it receives.
        compoundButton.setTag((UnsubscribeSettingsViewHolder) listener.target);
        ((View.OnClickListener) listener.extra).onClick(compoundButton);
    }

    public static final void onCheckedChanged2(CheckedChangeListener12 listener, CompoundButton compoundButton, boolean z) {
        ((MuteSettingsHolder) listener.target).muteController.setMuted(((MuteOption) ((ValueBox) listener.extra).element).value, z);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                onCheckedChanged0(this, compoundButton, z);
                return;
            case 1:
                onCheckedChanged1(this, compoundButton, z);
                return;
            case 2:
                onCheckedChanged2(this, compoundButton, z);
                return;
            default:
                return;
        }
    }
}
