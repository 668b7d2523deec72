/*
 * Three-argument callback that syncs the manual creator-inbox switch screen to a chosen inbox. It
 * checks the radio cell whose key is the choice and unchecks the rest. It hides the action view
 * when the choice is already the current inbox mode, and shows a one-time toast for a switch's
 * result.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.inbox.professional.switchcreatorinbox.ui.assem.ManualSwitchCreatorInboxAssem;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class CreatorInboxSwitchHandler extends LambdaBase implements ThreeArgCallback {

    public final ManualSwitchCreatorInboxAssem assem;

    public CreatorInboxSwitchHandler(ManualSwitchCreatorInboxAssem manualSwitchCreatorInboxAssem) {
        super(3);
        this.assem = manualSwitchCreatorInboxAssem;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The first argument is unused; the second is the chosen key, the third an optional toast
        // event.
        OneShot toastEvent = (OneShot) o2;
        for (Map.Entry<?, ?> entry : ((LinkedHashMap<?, ?>) this.assem.inboxCells).entrySet()) {
            Object key = entry.getKey();
            Accessory accessory = ((CellView) entry.getValue()).getAccessory();
            // Cells whose accessory is not a RadioCell are left unchanged.
            if (accessory instanceof RadioCell) {
                CheckCell checkCell = (CheckCell) accessory;
                if (checkCell != null) {
                    // Keys are compared by reference, so the choice must be the same object as the
                    // map key.
                    checkCell.setChecked(key == o1);
                }
            }
        }
        View view = (View) this.assem.actionView.getValue();
        // 8 is View.GONE and 0 is View.VISIBLE, so the action hides when the choice is already
        // active.
        ViewUtils2.setVisibility(InboxModeManager.INSTANCE.getInboxMode() == o1 ? 8 : 0, view);
        if (toastEvent != null) {
            // A null from consume means no result to show, so no toast appears.
            Boolean success = (Boolean) toastEvent.consume();
            if (success != null) {
                UISlotAssem slotAssem = this.assem;
                // True shows the success text with a tick icon; false shows the other text with no
                // icon.
                if (success) {
                    TuxToast toast = new TuxToast(slotAssem.getContentView());
                    toast.setText(com.ss.android.ugc.tiktok.lite.R.string.k6s);
                    toast.setIcon(com.ss.android.ugc.tiktok.lite.R.raw.icon_tick_circle_fill);
                    toast.setIconTint(com.ss.android.ugc.tiktok.lite.R.attr.a0r);
                    toast.show();
                } else {
                    TuxToast toast2 = new TuxToast(slotAssem.getContentView());
                    toast2.setText(com.ss.android.ugc.tiktok.lite.R.string.ipj);
                    toast2.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
