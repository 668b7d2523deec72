/*
 * Status checker that asks the Live class afresh on each call and caches nothing between calls.
 */
package app.ui;

import com.bytedance.android.livesdk.internal.Live;

public final class LiveServiceStatus implements LiveStatusChecker {
    @Override
    public final boolean isLiveInvalid() {
        return Live.invalid();
    }

    @Override
    public final boolean hasService() {
        // True whenever Live.getService returns any non-null object.
        return Live.getService() != null;
    }
}
