/*
 * Records prepare timing and error events per source in the prepare-info store of an
 * AsyncSimPlayer. Each accepted event fetches the PrepareTimeInfo for its sourceId, sets one field
 * chosen by the type code and stores the record back under the same id.
 */
package app.ui;

import android.text.TextUtils;

public final class PrepareTimeRecorder implements PlayStatsListener {

    /**
     * Source and sink for PrepareTimeInfo records, used through getPrepareInfo and putPrepareInfo.
     */
    public final AsyncSimPlayer PrepareTimeCache;

    public PrepareTimeRecorder(AsyncSimPlayer asyncSimPlayerCache) {
        this.PrepareTimeCache = asyncSimPlayerCache;
    }

    @Override
    public final void onError(int type, int value, String sourceId) {
        // Events with a null or empty sourceId or a negative value are dropped, so this method
        // never writes a -1. Type 3 sets flagB and type 4 sets flagA; for example, onError(4, 2,
        // "s") sets flagA to 2 and leaves flagB as stored. Other types are ignored.
        if (!TextUtils.isEmpty(sourceId) && value >= 0) {
            if (type == 3) {
                PrepareTimeInfo state = PrepareTimeCache.getPrepareInfo(sourceId);
                state.flagB = value;
                PrepareTimeCache.putPrepareInfo(sourceId, state);
            } else if (type == 4) {
                PrepareTimeInfo state = PrepareTimeCache.getPrepareInfo(sourceId);
                state.flagA = value;
                PrepareTimeCache.putPrepareInfo(sourceId, state);
            }
        }
    }

    @Override
    public final void onTimestamp(int type, long timestamp, String sourceId) {
        // Zero and negative timestamps are ignored. Types 1, 2, 5, 6 and 7 map to timestamp,
        // timestampSecond, timestampThird, timestampFourth and timestampFifth; for example, type 6
        // with 1500 sets timestampFourth to 1500. Any other type changes nothing.
        if (!TextUtils.isEmpty(sourceId) && timestamp > 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 5) {
                        if (type != 6) {
                            if (type == 7) {
                                PrepareTimeInfo state = PrepareTimeCache.getPrepareInfo(sourceId);
                                state.timestampFifth = timestamp;
                                PrepareTimeCache.putPrepareInfo(sourceId, state);
                            }
                        } else {
                            PrepareTimeInfo state = PrepareTimeCache.getPrepareInfo(sourceId);
                            state.timestampFourth = timestamp;
                            PrepareTimeCache.putPrepareInfo(sourceId, state);
                        }
                    } else {
                        PrepareTimeInfo state = PrepareTimeCache.getPrepareInfo(sourceId);
                        state.timestampThird = timestamp;
                        PrepareTimeCache.putPrepareInfo(sourceId, state);
                    }
                } else {
                    PrepareTimeInfo state = PrepareTimeCache.getPrepareInfo(sourceId);
                    state.timestampSecond = timestamp;
                    PrepareTimeCache.putPrepareInfo(sourceId, state);
                }
            } else {
                PrepareTimeInfo state = PrepareTimeCache.getPrepareInfo(sourceId);
                state.timestamp = timestamp;
                PrepareTimeCache.putPrepareInfo(sourceId, state);
            }
            // Logged for any type once the sourceId and timestamp checks pass, including types
            // that updated no field.
            if (PlayerLog.enabled) {
                PlayerLog.log("SimPlayer", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("prepareTimestamp: ").append(timestamp).append(", from: ").append(type).append(", sourceId: ").append(sourceId)));
            }
        }
    }
}
