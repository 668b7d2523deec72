/*
 * On click, writes the current flag value into CapsuleCounter.INSTANCE.setEnabled. Unlike
 * MatchSwitchConfirmListener, it makes no room-switch request.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * OnClickListener：只把标志回写，不更新开关。
 */
public final class MatchSwitchCancelListener implements DialogInterface.OnClickListener {
    public final ValueBox<Boolean> flag;

    public MatchSwitchCancelListener(ValueBox<Boolean> flag) {
        this.flag = flag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads flag.element at click time, so changes to the box made after construction still
        // count.
        CapsuleCounter.INSTANCE.setEnabled(flag.element);
    }
}
