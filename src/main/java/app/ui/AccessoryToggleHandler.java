/*
 * Switch callback for the sub-only live settings dialog. When the dialog's accessory cell holds a
 * TextInput, it sets the description of that input to one of two string resources, chosen by the
 * new state, and makes the description visible. When the state is off and ChannelFlagChecker
 * reports the flag set for the dialog's room, the accessory cell is also disabled.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccessoryToggleHandler extends Lambda implements Function1<Boolean, Unit> {
    public final SubOnlyLiveSettingDialogNew settingDialog;
    
    public AccessoryToggleHandler(SubOnlyLiveSettingDialogNew dialog) {
        super(1);
        settingDialog = dialog;
    }
    
    @Override
    public final Unit invoke(Boolean isEnabled) {
        boolean checked = ((Boolean) isEnabled).booleanValue();
        BulletinSettingPresenter presenter = settingDialog.accessoryCell;
        // A missing accessory cell yields null, which fails the instanceof test below, so the
        // callback then does nothing.
        Object accessory = presenter == null ? null : presenter.getAccessory();
        if (accessory instanceof TextInput) {
            BulletinSettingPresenter newPresenter = settingDialog.accessoryCell;
            // The cell is read again here; the instanceof check above is what makes this cast
            // hold.
            TextInput textInput = (TextInput) (newPresenter == null ? null : newPresenter.getAccessory());
            SubOnlyLiveSettingDialogNew dialog = settingDialog;
            // Disabling the cell depends on both the off state and the room flag; the description
            // text is updated in either case.
            if (!checked) {
                if (ChannelFlagChecker.isFlagSet(dialog.room)) {
                    BulletinSettingPresenter bulletinPresenter = dialog.accessoryCell;
                    if (bulletinPresenter != null) {
                        bulletinPresenter.setCellEnabled(false);
                    }
                }
                String disabledMsg = ResourceUtils4.getStringResource(R.string.ppm);
                textInput.setDescription(disabledMsg);
            } else {
                String enabledMsg = ResourceUtils4.getStringResource(R.string.ppn);
                textInput.setDescription(enabledMsg);
            }
            
            // The description is shown on every pass through this branch, so whichever text was
            // just set becomes visible.
            textInput.setDescriptionVisible(true);
        }
        
        return Unit.INSTANCE;
    }
}
