/*
 * Records cover-image load timing into the shared CoverLoadData and supplies the monitoring event
 * name. onCoverLoaded refreshes the start entry, then refreshes the entry for the outcome and
 * drops the entry for the opposite outcome. Last, it sets bindCostMs to the time elapsed since the
 * BIND_DATA entry started. A null loadData turns every step into a no-op, and each missing map
 * entry is skipped on its own.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class CoverLoadMonitor implements EventNameProvider {
    public CoverLoadData loadData;
    public final String eventName = "perf_explore_card_common_monitor";

    public final void onCoverLoaded(boolean success) {
        CardStatusData event;
        if (loadData != null) {
            event = loadData.events.get(CardStatus3.COVER_LOAD_START);
            if (event != null) {
                event.refreshLastUpdateTime();
            }
        }

        if (success) {
            if (loadData != null) {
                event = loadData.events.get(CardStatus3.COVER_LOAD_SUCCESS);
                if (event != null) {
                    event.refreshLastUpdateTime();
                }
            }

            if (loadData != null) {
                ConcurrentHashMap<CardStatus3, CardStatusData> events = loadData.events;
                if (events != null) {
                    // Removing COVER_LOAD_FAIL means that a success after an earlier failure
                    // leaves only the success entry in the map.
                    events.remove(CardStatus3.COVER_LOAD_FAIL);
                }
            }
        } else {
            if (loadData != null) {
                event = loadData.events.get(CardStatus3.COVER_LOAD_FAIL);
                if (event != null) {
                    event.refreshLastUpdateTime();
                }
            }

            if (loadData != null) {
                ConcurrentHashMap<CardStatus3, CardStatusData> events = loadData.events;
                if (events != null) {
                    // This mirrors the success branch: a failure after an earlier success leaves
                    // only the fail entry in the map.
                    events.remove(CardStatus3.COVER_LOAD_SUCCESS);
                }
            }
        }

        if (loadData != null) {
            event = loadData.events.get(CardStatus3.BIND_DATA);
            if (event != null) {
                final long startTime = event.startTime;
                if (loadData != null) {
                    // Example: BIND_DATA started at 1000 ms and this runs at 1450 ms, so
                    // bindCostMs becomes 450. Each call overwrites the previous value.
                    loadData.bindCostMs = System.currentTimeMillis() - startTime;
                }
            }
        }
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
