/*
 * Contract for a cameo data repository: suspend calls return Result2-wrapped availability, counts,
 * and refresh or selection outcomes, while observers expose the latest result and cameo setting;
 * reset is the only synchronous call.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.AITheaterCameoSetting;

import kotlin.Unit;

public interface AITheaterCameoRepository extends ComponentMarker {
    void reset();

    Object checkAvailable(Continuation<? super Result2<Boolean>> completion);

    Object fetchCount(String id, Continuation<? super Result2<Integer>> completion);

    Object refresh(Continuation<? super Result2<Unit>> completion);

    Object selectItem(int index, Continuation<? super Result2<Unit>> completion);

    ValueState<ResultMarker> observeResult();

    ValueState<AITheaterCameoSetting> observeCameoSetting();
}
