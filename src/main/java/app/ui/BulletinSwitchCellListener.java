/*
 * Links a BulletinSwitchCell to the BulletinSwitchListener callbacks. enableAccessory turns the
 * cell's accessory on when one exists, and onHelpClick shows the fixed help toast through the
 * presenter. updateSwitchState asks the cell to refresh its switch. The code is the same as the
 * setting-cell listener, except for the cell type it holds.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSwitchCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class BulletinSwitchCellListener implements BulletinSwitchListener {
    public final BulletinSwitchCell cell;
    public final BulletinSettingPresenter presenter;

    public BulletinSwitchCellListener(BulletinSwitchCell bulletinSwitchCell, BulletinSettingPresenter bulletinSettingPresenter) {
        this.cell = bulletinSwitchCell;
        this.presenter = bulletinSettingPresenter;
    }

    @Override
    public final void enableAccessory() {
        CellAccessory cellAccessory = this.cell.accessory;
        // Cells without an accessory are skipped, so this never fails on a null accessory.
        if (cellAccessory != null) {
            cellAccessory.setEnabled(true);
        }
    }

    @Override
    public final void onHelpClick() {
        // The toast is built from the presenter and always shows the same help string.
        ToastBuilder toastBuilder = new ToastBuilder(this.presenter);
        toastBuilder.setMessage(R.string.eci);
        toastBuilder.show();
    }

    @Override
    public final void updateSwitchState() {
        this.cell.updateSwitchState();
    }
}
