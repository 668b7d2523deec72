/*
 * Passes a compound button's new checked state to one of three handlers, chosen by an integer kind
 * fixed at construction. Kinds 0 and 1 do the same thing: they hand the state to a comment cell.
 * Kind 2 turns the state into two view-model actions on the auto-post dialog. Any other kind
 * ignores the change.
 */
package app.ui;

import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialog;

public class MultiCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the handler; final, so the behaviour cannot change after construction.
     */
    public final int kind;
    /**
     * Cast per kind: a comment cell for 0 and 1, the auto-post dialog for 2; a mismatch throws
     * only when the button is toggled.
     */
    public Object target;

    public static final void onCheckedChanged$0(MultiCheckedChangeListener multiCheckedChangeListener, CompoundButton compoundButton, boolean isChecked) {
        ((BaseCommentCell) multiCheckedChangeListener.target).onCheckedStateChanged(isChecked);
    }

    public static final void onCheckedChanged$1(MultiCheckedChangeListener multiCheckedChangeListener, CompoundButton compoundButton, boolean isChecked) {
        ((BaseCommentCell) multiCheckedChangeListener.target).onCheckedStateChanged(isChecked);
    }

    /**
     * The report action is dispatched before the state change, so the click is logged as
     * "auto_post_open" or "auto_post_close" to match the new state before the switch state itself
     * is applied.
     */
    public static final void onCheckedChanged$2(MultiCheckedChangeListener multiCheckedChangeListener, CompoundButton compoundButton, boolean isChecked) {
        ((AutoPostLivingPanelDialog) multiCheckedChangeListener.target).getViewModel().dispatch(new ReportPanelClick(null, isChecked ? "auto_post_open" : "auto_post_close"));
        ((AutoPostLivingPanelDialog) multiCheckedChangeListener.target).getViewModel().dispatch(new ChangeAutoPostSwitchState(isChecked));
    }

    public MultiCheckedChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // There is no default branch, so an unknown kind falls out of the switch and the change is
        // dropped.
        switch (this.kind) {
            case 0:
                onCheckedChanged$0(this, compoundButton, isChecked);
                break;
            case 1:
                onCheckedChanged$1(this, compoundButton, isChecked);
                break;
            case 2:
                onCheckedChanged$2(this, compoundButton, isChecked);
                break;
        }
    }
}
