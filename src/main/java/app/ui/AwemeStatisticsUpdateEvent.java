/*
 * Event that carries statistics backups keyed by string together with an int source code, sent
 * normally or sticky through EventBus2. It keeps Object's identity-based equality.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.feed.model.AwemeStatisticsBackup;
import com.ss.android.ugc.governance.eventbus.IEvent;

import java.util.Map;

public final class AwemeStatisticsUpdateEvent implements IEvent {

    public final Map<String, AwemeStatisticsBackup> statisticsMap;
    public final int source;

    /**
     * Stores the map reference as passed, unchecked and possibly null, so receivers must handle a
     * null map.
     */
    public AwemeStatisticsUpdateEvent(int source, @Nullable Map statisticsMap) {
        this.statisticsMap = statisticsMap;
        this.source = source;
    }

    @Override
    public IEvent post() {
        EventBus2.send(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.sendSticky(this);
        return this;
    }
}
