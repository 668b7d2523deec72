/*
 * Records the same timing and error events as PrepareTimeRecorder, but reads and writes go through
 * PlayerDataCache.getState and putState, which also receive the AsyncSimPlayer. Type codes, field
 * mapping and the sourceId, timestamp and value checks match that class; log lines use their own
 * tag.
 */
package app.ui;

import android.text.TextUtils;

public final class PrepareTimeRecorderWithPool implements PlayStatsListener {

    /**
     * Both fields are passed together to every getState and putState call, apart from the type 1
     * read.
     */
    public final PlayerDataCache dataCache;
    public final AsyncSimPlayer PrepareTimeCache;

    public PrepareTimeRecorderWithPool(PlayerDataCache dataCache, AsyncSimPlayer prepareTimeCache) {
        this.dataCache = dataCache;
        this.PrepareTimeCache = prepareTimeCache;
    }

    @Override
    public final void onTimestamp(int type, long timestamp, String sourceId) {
        // Dropped when sourceId is null or empty or the timestamp is not positive; for example,
        // onTimestamp(2, 0, "s") changes nothing and logs nothing.
        if (!TextUtils.isEmpty(sourceId) && timestamp > 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 5) {
                        if (type != 6) {
                            if (type == 7) {
                                PrepareTimeInfo state = dataCache.getState(sourceId, PrepareTimeCache);
                                state.timestampFifth = timestamp;
                                dataCache.putState(sourceId, state, PrepareTimeCache);
                            }
                        } else {
                            PrepareTimeInfo state = dataCache.getState(sourceId, PrepareTimeCache);
                            state.timestampFourth = timestamp;
                            dataCache.putState(sourceId, state, PrepareTimeCache);
                        }
                    } else {
                        PrepareTimeInfo state = dataCache.getState(sourceId, PrepareTimeCache);
                        state.timestampThird = timestamp;
                        dataCache.putState(sourceId, state, PrepareTimeCache);
                    }
                } else {
                    PrepareTimeInfo state = dataCache.getState(sourceId, PrepareTimeCache);
                    state.timestampSecond = timestamp;
                    dataCache.putState(sourceId, state, PrepareTimeCache);
                }
            } else {
                // For type 1 the record is read through the player's getPrepareInfo, while the
                // write still goes through dataCache.putState.
                PrepareTimeInfo state = PrepareTimeCache.getPrepareInfo(sourceId);
                state.timestamp = timestamp;
                dataCache.putState(sourceId, state, PrepareTimeCache);
            }
            // Runs for any type after the guards pass, including types other than 1, 2, 5, 6 and
            // 7.
            if (PlayerLog.enabled) {
                PlayerLog.log("SimPlayerPrepareTimeHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("prepareTimestamp: ").append(timestamp).append(", from: ").append(type).append(", sourceId: ").append(sourceId)));
            }
        }
    }

    @Override
    public final void onError(int type, int value, String sourceId) {
        // Negative values are rejected, so the flags keep their -1 default until a non-negative
        // value arrives. Type 3 writes flagB, type 4 writes flagA and other types are ignored.
        if (!TextUtils.isEmpty(sourceId) && value >= 0) {
            if (type == 3) {
                PrepareTimeInfo state = dataCache.getState(sourceId, PrepareTimeCache);
                state.flagB = value;
                dataCache.putState(sourceId, state, PrepareTimeCache);
            } else if (type == 4) {
                PrepareTimeInfo state = dataCache.getState(sourceId, PrepareTimeCache);
                state.flagA = value;
                dataCache.putState(sourceId, state, PrepareTimeCache);
            }
        }
    }
}
