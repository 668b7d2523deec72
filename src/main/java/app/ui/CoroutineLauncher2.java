/*
 * Starts a CouponStickerFillJob on IoDispatcher when the list is non-null and returns its
 * JobHandle; returns null otherwise.
 */
package app.ui;

import java.util.List;

public final class CoroutineLauncher2 {

    public static final int DEFAULT_VALUE = 0;

    public static JobHandle launchWithList(ScopeHolder scopeHolder, BadgeView6 badgeView, List list, int i, Integer num, boolean z, int i2) {
        JobHandle job = null;

        // Mask bits swap arguments for defaults: 0x8 sets i to 12, 0x20 sets num to null and 0x40
        // sets z to false. For example, mask 0x48 gives i = 12 and z = false.
        if ((i2 & 0x8) != 0) i = 12;

        if ((i2 & 0x20) != 0) num = null;

        if ((i2 & 0x40) != 0) z = false;

        if (list != null) {
            DispatcherHandle dispatcher = CoroutineDispatchers.INSTANCE;
            job = CoroutineLauncher6.launch(
                    scopeHolder,
                    IoDispatcher.INSTANCE,
                    null, new CouponStickerFillJob(list, scopeHolder, i, z, num, badgeView, null), 2);
        }

        return job;
    }
}
