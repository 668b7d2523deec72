/*
 * Keeps the beauty-effect selection in BeautyPreferences in step with a list of LiveEffect
 * entries. select writes the index, both resource ids and the effect name for one entry. When the
 * index is out of range, it resets them to defaults instead. syncSelection searches the list for
 * the stored current or last resource id, then calls select with the matching position.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class LiveEffectSelector {
    public static final int DEFAULT_INDEX = 0;

    public static void select(final int index, final List effects) {
        // Any index outside 0..size-1, including every index on an empty list, resets the index to
        // 0, both ids to "0" and the name to empty, and posts no update.
        if (index < 0 || index >= effects.size()) {
            BeautyPreferences.selectedIndex.set(0);
            BeautyPreferences.lastResourceId.set("0");
            BeautyPreferences.currentResourceId.set("0");
            BeautyPreferences.effectName.set("");
            return;
        }
        BeautyPreferences.selectedIndex.set(index);
        // The last and the current resource ids both take the chosen entry's id.
        BeautyPreferences.lastResourceId.set(((LiveEffect) ListProtector.get(effects, index)).getResourceId());
        BeautyPreferences.currentResourceId.set(((LiveEffect) ListProtector.get(effects, index)).getResourceId());
        BeautyPreferences.effectName.set(((LiveEffect) ListProtector.get(effects, index)).getEffectName());
        // The update task reaches the main thread only while the beauty switch experiment is
        // active.
        if (LiveBeautySwitchSetting.INSTANCE.inExperiment()) {
            MainThreadHandler.post(BeautyEvent.UPDATE_TASK);
        }
    }

    public static void syncSelection(final List effects) {
        int index = 0;
        // An empty list skips the search and ends in select(0, effects), which resets to defaults
        // because 0 is out of range.
        if (!effects.isEmpty()) {
            final String lastResource = BeautyPreferences.lastResourceId.get();
            final String currentResource = BeautyPreferences.currentResourceId.get();
            final int size = effects.size();
            for (index = 0; index < size; ++index) {
                // The current id is checked first. An entry matching only the last id copies its
                // id and name into the current fields, and the loop stops there.
                if (!TextUtils.equals(currentResource, ((LiveEffect) ListProtector.get(effects, index)).getResourceId())) {
                    if (!TextUtils.equals(lastResource, ((LiveEffect) ListProtector.get(effects, index)).getResourceId())) {
                        continue;
                    }
                    BeautyPreferences.currentResourceId.set(((LiveEffect) ListProtector.get(effects, index)).getResourceId());
                    BeautyPreferences.effectName.set(((LiveEffect) ListProtector.get(effects, index)).getEffectName());
                }
                break;
            }
            // Nothing matched: fall back to the first effect
            if (index == size) {
                index = 0;
            }
            if (index == 0) {
                select(0, effects);
            }
        }
        // Example: four effects with the current id at entry 2, so the loop breaks at 2 and
        // select(2) stores that entry.
        select(index, effects);
    }
}
