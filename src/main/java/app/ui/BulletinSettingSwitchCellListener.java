/*
 * Links a BulletinSettingSwitchCell to the BulletinSwitchListener callbacks. enableAccessory turns
 * the cell's accessory on when the cell has one, and onHelpClick shows a toast with a fixed string
 * through the presenter. updateSwitchState hands the refresh to the cell. The listener has no
 * state of its own beyond the cell and the presenter it was given.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSettingSwitchCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class BulletinSettingSwitchCellListener implements BulletinSwitchListener {
    public final BulletinSettingSwitchCell cell;
    public final BulletinSettingPresenter presenter;

    public BulletinSettingSwitchCellListener(BulletinSettingSwitchCell bulletinSettingSwitchCell, BulletinSettingPresenter bulletinSettingPresenter) {
        this.cell = bulletinSettingSwitchCell;
        this.presenter = bulletinSettingPresenter;
    }

    @Override
    public final void enableAccessory() {
        CellAccessory cellAccessory = this.cell.accessory;
        // A cell without an accessory is left as it is, so this call is a no-op when nothing is
        // attached yet.
        if (cellAccessory != null) {
            cellAccessory.setEnabled(true);
        }
    }

    @Override
    public final void onHelpClick() {
        // The toast is built from the presenter and shows the same help string every time.
        ToastBuilder toastBuilder = new ToastBuilder(this.presenter);
        toastBuilder.setMessage(R.string.eci);
        toastBuilder.show();
    }

    @Override
    public final void updateSwitchState() {
        this.cell.updateSwitchState();
    }
}
