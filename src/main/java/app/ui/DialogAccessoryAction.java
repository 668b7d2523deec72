/*
 * A two-argument callback that copies a state's boolean value onto the checked flag of the
 * dialog's anchor cell accessory. The first argument is ignored; the second must be a ModelState2
 * or null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogAccessoryAction extends LambdaBase implements Function2 {
    public final SubOnlyLiveSettingDialogNew dialog;

    public DialogAccessoryAction(SubOnlyLiveSettingDialogNew dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A null state does nothing; any other type throws ClassCastException at this cast.
        ModelState2 state = (ModelState2) arg2;
        if (state != null) {
            CellView accessoryCell;
            // The instanceof test means the cast below only runs on an AccessoryBuilder; a null
            // cell or accessory fails the test and is skipped.
            if ((this.dialog.anchorCell != null ? this.dialog.anchorCell.getAccessory() : null) instanceof AccessoryBuilder) {
                accessoryCell = this.dialog.anchorCell;
                ((AccessoryBuilder) (accessoryCell != null ? accessoryCell.getAccessory() : null)).setChecked(state.value);
            }
        }
        return Unit.INSTANCE;
    }
}
