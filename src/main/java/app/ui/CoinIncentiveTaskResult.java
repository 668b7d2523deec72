/*
 * Result model for getCoinIncentiveTaskParams. It maps liveState, timeDiff and
 * dailyWatchLiveDuration as required numeric keys, and each key has a getter and a setter bound to
 * the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface CoinIncentiveTaskResult extends XBaseResultModel {
    /**
     * liveState is an enum key restricted to the options 0 and 1; the matching setter carries the
     * same constraint, so both directions agree.
     */
    @BridgeParam(isEnum = true, isGetter = true, keyPath = "liveState", required = true)
    @BridgeEnumOption(option = {0, 1})
    Number getLiveState();

    @BridgeParam(isGetter = true, keyPath = "timeDiff", required = true)
    Number getTimeDiff();

    @BridgeParam(isGetter = true, keyPath = "dailyWatchLiveDuration", required = true)
    Number getDailyWatchLiveDuration();

    @BridgeParam(isEnum = true, isGetter = false, keyPath = "liveState", required = true)
    @BridgeEnumOption(option = {0, 1})
    void setLiveState(Number number);

    @BridgeParam(isGetter = false, keyPath = "timeDiff", required = true)
    void setTimeDiff(Number number);

    @BridgeParam(isGetter = false, keyPath = "dailyWatchLiveDuration", required = true)
    void setDailyWatchLiveDuration(Number number);
}
