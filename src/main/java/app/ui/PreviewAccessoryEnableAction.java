/*
 * Handles an enabled-flag event for the preview dialog. It passes the Boolean to
 * LiveSubUtils.applyFlag, then mirrors it on the cell's switch accessory when that accessory is a
 * SwitchCell3.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLivePreviewSettingDialogNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Syncs the switch accessory when the enabled flag changes.
 */
public final class PreviewAccessoryEnableAction extends LambdaBase implements Function2 {
    public final SubOnlyLivePreviewSettingDialogNew dialog;

    public PreviewAccessoryEnableAction(SubOnlyLivePreviewSettingDialogNew dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The event is not null-checked, so a null event throws when its value is read.
        OneShot event = (OneShot) arg2;
        boolean enabled = ((Boolean) event.value).booleanValue();
        // The flag is applied even when the cell or accessory is missing; only the view update
        // depends on them.
        LiveSubUtils.applyFlag(enabled);
        Accessory accessory = this.dialog.cellView != null ? this.dialog.cellView.getAccessory() : null;
        if (accessory instanceof SwitchCell3) {
            CellView cellView = this.dialog.cellView;
            ((CheckCell) (cellView != null ? cellView.getAccessory() : null)).setChecked(enabled);
        }
        return Unit.INSTANCE;
    }
}
