/*
 * Counts exposures of the FFP entry area in the per-user store shared with FfpFrequencyControl.
 * Once the configured limit is reached, it starts that scene's removal cooldown. Counting is
 * skipped while the cooldown runs and happens at most once per scene and user in this process,
 * tracked in exposedKeys. The show event is reported on every call.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.relation.usercard.impl.cell.EntryAreaCell;

import java.util.HashSet;
import java.util.Set;

public final class EntryExposureListener implements ClickListener12{
    public final EntryAreaCell cell;
    public final FfpScene scene;
    public EntryExposureListener(FfpScene scene, EntryAreaCell cell) {
        this.scene = scene;
        this.cell = cell;
    }

    @Override
    public void onViewExposed(View view, String key) {
        if (!FfpFrequencyControl.INSTANCE.isCooldownActive(scene)) {
            // 累加曝光次数
            int exposeCount = FfpFrequencyControl.prefs().getInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("exposeTime")
                    .append(scene)), 0);

            Integer limit = (Integer) ExperimentConfig10.exposeLimit.getValue();
            // With no config the limit is 1, so a stored count of 0 already meets 0 and marks the
            // scene removed.
            int limitValue = limit != null ? limit.intValue() : 1;

            // Example with limit 3: stored counts 0 and 1 are incremented, while count 2 triggers
            // removal instead.
            if (exposeCount >= limitValue - 1) {
                FfpFrequencyControl.markRemoved(scene);
            } else if (!FfpFrequencyControl.isRemoved(scene)) {
                FfpFrequencyControl.prefs().storeInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("exposeTime")
                                .append(scene)),
                        FfpFrequencyControl.prefs().getInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("exposeTime")
                                .append(scene)), 0) + 1);
                Set<String> set = FfpFrequencyControl.exposedKeys;
                String k = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append(scene)
                        .append(((AccountUserServiceImpl) ServiceLocator31.get()).getCurUserId()));
                ((HashSet) set).add(k);
            }
        }
        // This runs outside both branches, so it reports even during cooldown.
        cell.reportEnterFrom("ffp_aggregate_entrance_show");
    }

}
