/*
 * Supplies component priority by reading the current value behind FcpConfigKeys.realtimeConfigKey
 * and casting it to FeedComponentPriorityData; a null value is returned as null.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

public final class PriorityDataProvider implements ComponentPriorityProvider {

    @Override
    public final FeedComponentPriorityData getComponentPriority() {
        Object obj = FcpConfigKeys.realtimeConfigKey.getValue();

        return  (FeedComponentPriorityData) obj;
    }
}
