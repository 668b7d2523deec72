/*
 * Converts a countdown config into a wrapper holding the same values.
 */
package app.ui;

import com.bytedance.android.livesdk.model.CountdownForAllConfigWrapper;

import webcast.data.multi_guest_play.CountdownForAllConfig;

public final class CountdownConfigMapper {

    /**
     * Copies only the duration, target score and resource id; a null config throws
     * NullPointerException.
     */
    public static CountdownForAllConfigWrapper toWrapper(CountdownForAllConfig config) {
        CountdownForAllConfigWrapper wrapper = new CountdownForAllConfigWrapper();
        wrapper.duration = config.duration;
        wrapper.targetScore = config.targetScore;
        wrapper.resourceId = config.resourceId;
        return wrapper;
    }
}
