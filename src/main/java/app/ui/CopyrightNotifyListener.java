package app.ui;

import Y.ActionConsumer5;

import android.content.DialogInterface;

import com.bytedance.android.live.copyrightreview.ReviewApi;
import com.bytedance.android.live.copyrightreview.helper.CopyrightViolationHelper;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class CopyrightNotifyListener implements DialogInterface.OnClickListener {
    public final CopyrightViolationHelper helper;
    public final DisposableBag disposables;
    public final Room room;

    public CopyrightNotifyListener(CopyrightViolationHelper copyrightViolationHelper, DisposableBag disposables, Room room) {
        this.helper = copyrightViolationHelper;
        this.disposables = disposables;
        this.room = room;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        CopyrightViolationHelper copyrightViolationHelper = this.helper;
        DisposableBag bag = this.disposables;
        Room room = this.room;
        copyrightViolationHelper.copyrightConfirmed = true;
        // The request takes the room id, gets the I/O scheduler through LJJZZI and the main
        // scheduler through LJJJLIIL, and receives two ActionConsumer5 callbacks with codes 113
        // and 114 through LJJLJ; the returned handle goes into the bag.
        bag.add(ApiServiceProvider.getInstance().create(ReviewApi.class).notifyOfConfirmCopyright(room.getId()).LJJZZI(IoScheduler.get()).LJJJLIIL(MainScheduler.get()).LJJLJ(new ActionConsumer5(copyrightViolationHelper, 113), new ActionConsumer5(copyrightViolationHelper, 114)));
        dialogInterface.dismiss();
        CopyrightViolationHelper.reportDialogClick(room, false, "confirm");
    }
}
