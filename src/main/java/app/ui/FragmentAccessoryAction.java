/*
 * A two-argument callback that sets the checked flag of the fragment's vipCell accessory from a
 * ModelState2's value. The first argument is ignored; a null second argument does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentAccessoryAction extends LambdaBase implements Function2 {
    public final SubOnlyLiveSettingFragment fragment;

    public FragmentAccessoryAction(SubOnlyLiveSettingFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Any type other than ModelState2 throws ClassCastException at this cast.
        ModelState2 state = (ModelState2) arg2;
        if (state != null) {
            CellView accessoryCell;
            // The instanceof guard lets the cast below run only for an AccessoryBuilder; a null
            // vipCell or accessory is skipped.
            if ((this.fragment.vipCell != null ? this.fragment.vipCell.getAccessory() : null) instanceof AccessoryBuilder) {
                accessoryCell = this.fragment.vipCell;
                ((AccessoryBuilder) (accessoryCell != null ? accessoryCell.getAccessory() : null)).setChecked(state.value);
            }
        }
        return Unit.INSTANCE;
    }
}
