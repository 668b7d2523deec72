/*
 * Two-argument callback for the sub-only live settings dialog. It ignores its first argument and
 * passes the Boolean to the dialog's switch cell as that cell's enabled state, and does nothing
 * when the switch cell is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CellEnabledHandler extends Lambda implements Function2<Object, Boolean, Unit> {
    public final SubOnlyLiveSettingDialogNew settingDialog;
    
    public CellEnabledHandler(SubOnlyLiveSettingDialogNew dialog) {
        super(2);
        settingDialog = dialog;
    }
    
    @Override
    public final Unit invoke(Object cellId, Boolean isEnabled) {
        // Unboxing throws if a null Boolean is passed.
        boolean enabled = ((Boolean) isEnabled).booleanValue();
        BulletinSettingPresenter presenter = settingDialog.switchCell;
        if (presenter != null) {
            presenter.setCellEnabled(enabled);
        }
        
        return Unit.INSTANCE;
    }
}
