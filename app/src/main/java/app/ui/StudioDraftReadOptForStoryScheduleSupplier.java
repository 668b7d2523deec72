/*
 * Reads the boolean setting studio_draft_read_opt_for_story_schedule from the primary provider,
 * passing true and false after the key. The holder's lazy caches it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioDraftReadOptForStoryScheduleSupplier extends Lambda implements Function0 {
    public StudioDraftReadOptForStoryScheduleSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_draft_read_opt_for_story_schedule", true, false);
    }
}
