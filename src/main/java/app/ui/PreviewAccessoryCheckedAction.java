/*
 * Unpacks a OneShot that carries a Boolean and applies it to the accessory of the dialog's
 * switchCell. A null event, or an accessory of another type, leaves the view untouched; the first
 * argument is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Syncs the switch accessory with the emitted checked state.
 */
public final class PreviewAccessoryCheckedAction extends LambdaBase implements Function2 {
    public final SubOnlyLiveSettingDialogNew dialog;

    public PreviewAccessoryCheckedAction(SubOnlyLiveSettingDialogNew dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        OneShot event = (OneShot) arg2;
        if (event != null) {
            // Unboxing throws if the event's value is null or not a Boolean.
            boolean enabled = ((Boolean) event.value).booleanValue();
            Accessory accessory = this.dialog.switchCell != null ? this.dialog.switchCell.getAccessory() : null;
            // A null switchCell makes the accessory null, which fails instanceof, so the cast
            // below never receives null.
            if (accessory instanceof SwitchCell3) {
                CellView cellView = this.dialog.switchCell;
                ((CheckCell) (cellView != null ? cellView.getAccessory() : null)).setChecked(enabled);
            }
        }
        return Unit.INSTANCE;
    }
}
