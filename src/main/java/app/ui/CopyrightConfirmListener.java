package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.copyrightreview.helper.CopyrightViolationHelper;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class CopyrightConfirmListener implements DialogInterface.OnClickListener {
    public final CopyrightViolationHelper helper;
    public final DisposableBag disposables;
    public final Room room;
    public final int dialogType;

    /**
     * i2 is kept as the dialog type that is later passed to submitAction.
     */
    public CopyrightConfirmListener(int i2, CopyrightViolationHelper copyrightViolationHelper, Room room, DisposableBag disposables) {
        this.helper = copyrightViolationHelper;
        this.disposables = disposables;
        this.room = room;
        this.dialogType = i2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        CopyrightViolationHelper copyrightViolationHelper = this.helper;
        DisposableBag bag = this.disposables;
        Room room = this.room;
        int type = this.dialogType;
        copyrightViolationHelper.confirmed = true;
        // The handle may be null, so it is disposed only when present; the field is not cleared
        // afterwards.
        SubscriptionHandle handle = copyrightViolationHelper.dialogSubscription;
        if (handle != null) {
            handle.dispose();
        }
        bag.add(copyrightViolationHelper.submitAction(room, type, 101));
        dialogInterface.dismiss();
        CopyrightViolationHelper.reportDialogClick(room, true, "confirm");
    }
}
