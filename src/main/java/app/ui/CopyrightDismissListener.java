package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.copyrightreview.helper.CopyrightViolationHelper;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class CopyrightDismissListener implements DialogInterface.OnClickListener {
    public final CopyrightViolationHelper helper;
    public final Room room;
    public final DisposableBag disposables;
    public final int dialogType;

    public CopyrightDismissListener(int i2, CopyrightViolationHelper copyrightViolationHelper, Room room, DisposableBag disposables) {
        this.helper = copyrightViolationHelper;
        this.room = room;
        this.disposables = disposables;
        this.dialogType = i2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        CopyrightViolationHelper copyrightViolationHelper = this.helper;
        Room room = this.room;
        DisposableBag bag = this.disposables;
        int type = this.dialogType;
        SubscriptionHandle handle = copyrightViolationHelper.dialogSubscription;
        if (handle != null) {
            handle.dispose();
        }
        CopyrightViolationHelper.reportDialogClick(room, true, "end_live");
        dialogInterface.dismiss();
        bag.add(copyrightViolationHelper.submitAction(room, type, 102));
        // When shouldFinishRoom holds, LiveSession.end(null, 0) ends the session. Otherwise the
        // helper's endLiveAction runs if one is set, and nothing more happens when it is null.
        if (CopyrightViolationHelper.shouldFinishRoom(room)) {
            LiveSession.end(null, 0);
        } else {
            Runnable runnable = copyrightViolationHelper.endLiveAction;
            if (runnable != null) {
                runnable.run();
                return;
            }
        }
    }
}
