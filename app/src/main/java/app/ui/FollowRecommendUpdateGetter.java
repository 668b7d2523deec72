/*
 * Supplies the boolean at "follow_recommend_update" from the primary settings provider; the getter
 * keeps no state, so each invoke repeats the lookup.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FollowRecommendUpdateGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public FollowRecommendUpdateGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "follow_recommend_update",
                true,
                false
        );
    }
}
