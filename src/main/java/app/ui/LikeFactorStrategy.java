/*
 * Collects like events from the data channel under the "like" feature key; the feature reads true
 * while any event is pending.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.LikeFactorChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LikeFactorStrategy extends EventFeatureCollector {
    public LikeFactorStrategy(DataChannel dataChannel) {
        super(dataChannel, LikeKey.INSTANCE, LikeFactorChannel.class);
    }

    @Override
    public Object hasPendingItems(CopyOnWriteArrayList list) {
        return Boolean.valueOf(!list.isEmpty());
    }
}
