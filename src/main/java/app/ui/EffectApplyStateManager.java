/*
 * Works out whether beauty-related effects are still being applied, and as a side effect records
 * beauty, makeup and switch status in static fields. Outside the experiment it returns APPLYING at
 * once and leaves the fields untouched. Otherwise it sets each field from preferences and from the
 * panel effect list. It returns APPLYING if any field is APPLYING.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.Iterator;

import kotlin.text.u;

public final class EffectApplyStateManager {
    /**
     * Shared static state, written only by computeApplyState; readers see the values from its last
     * run inside the experiment.
     */
    public static ApplyStatus beautyState = ApplyStatus.NONE;
    public static ApplyStatus makeupState = ApplyStatus.NONE;
    public static ApplyStatus switchState = ApplyStatus.NONE;

    public static ApplyStatus2 computeApplyState() {
        if (!LiveBeautySwitchSetting.INSTANCE.inExperiment()) {
            return ApplyStatus2.APPLYING;
        }
        Integer switchValue = BeautyPreferences.switchValue.getValue();
        // A null switch value counts as applying; only an explicit 0 gives NONE.
        if (switchValue == null || switchValue.intValue() != 0) {
            switchState = ApplyStatus.APPLYING;
        } else {
            switchState = ApplyStatus.NONE;
        }
        if (BeautyPreferences.beautyEnabled.getValue().booleanValue()) {
            beautyState = ApplyStatus.APPLYING;
        } else {
            beautyState = ApplyStatus.NONE;
        }
        // Looks for the first panel effect whose category mentions makeup.
        Iterator<LiveEffect> it = EffectRepository.getInstance().getEffectsByCategory(EffectConstants.PANEL_CATEGORY).iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            String category = ((LiveEffect) next).getCategory();
            Boolean matches = null;
            // An effect with a null category never matches.
            if (category != null) {
                matches = u.LJJIII(category, "makeup", false);
            }
            if (BooleanChecks.isTrue(matches)) {
                found = next;
                break;
            }
        }
        EffectItem effectItem = (LiveEffect) found;
        // Makeup counts as applying only when a matching effect exists and is not available. When
        // there is no match, the state is NONE.
        if (effectItem == null || effectItem.isAvailable()) {
            makeupState = ApplyStatus.NONE;
        } else {
            makeupState = ApplyStatus.APPLYING;
        }
        // For example, beauty NONE, makeup NONE and switch APPLYING give APPLYING, while all three
        // NONE give APPLY_FINISH.
        return (beautyState == ApplyStatus.APPLYING || makeupState == ApplyStatus.APPLYING || switchState == ApplyStatus.APPLYING) ? ApplyStatus2.APPLYING : ApplyStatus2.APPLY_FINISH;
    }
}
