/*
 * Reads the following-guide-type integer setting from the primary provider and boxes it.
 * AbTestHelper keeps the result in a Lazy and returns it unchanged from getLevel.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveInboxFollowingGuideSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "tiktok_live_inbox_2_following_guide_type", true));
    }

    public LiveInboxFollowingGuideSupplier() {
        super(0);
    }
}
