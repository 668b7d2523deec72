/*
 * Maps the imported PaidContentCreatorStatus ordinals to case numbers 1 to 4 in the order listed
 * below, leaving any other ordinal at 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PaidContentCreatorStatus;

public final class PaidCreatorMap {
    // Switch case indices by PaidContentCreatorStatus ordinal
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$model$PaidContentCreatorStatus;

    static {
        // Indexing by ordinal makes the lookup position-based, so whatever ordinal UNKNOWN has,
        // its slot gets 3, and NOT_ELIGIBLE's slot gets 4.
        int[] map = new int[PaidContentCreatorStatus.values().length];
        try {
            map[PaidContentCreatorStatus.ELIGIBLE_WITH_NO_PUBLISHED_SERIES.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[PaidContentCreatorStatus.ELIGIBLE_WITH_PUBLISHED_SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[PaidContentCreatorStatus.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[PaidContentCreatorStatus.NOT_ELIGIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$model$PaidContentCreatorStatus = map;
    }
}
