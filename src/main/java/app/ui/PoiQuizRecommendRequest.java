/*
 * Event-builder callback for one quiz recommend response. invoke fills an EventBuilder16 with a
 * fixed path and event name, the request id, the wall-clock time and four string flags, each "1"
 * or "0": is_init, location_allowed, is_success and is_empty. The values come from the page view
 * model, the location permission and the response captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizItem;
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizResponse;
import com.ss.android.ugc.aweme.poi.quiz.vm.PoiQuizPageVM;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiQuizRecommendRequest extends LambdaBase implements Function1{

    @Override
    public final Object invoke(Object p1) {
        EventBuilder16 mk = (EventBuilder16) p1;
        mk.url = "tiktok/poi/rewards/recommend";
        mk.eventName = "quiz_response";
        mk.id = this.requestId;
        // Wall-clock milliseconds are used here, unlike the elapsed-realtime stamp in
        // NearbyRevampRequest.
        mk.timestamp = System.currentTimeMillis();
        // isInit is read from the view model when invoke runs, so it reflects any change made
        // after this callback was built.
        boolean first = this.pageVm.isInit;
        String firstVal = first ? "1": "0";
        mk.firstPair = new Pair<>("is_init", firstVal);
        boolean second = this.locationAllowed;
        String secondVal = second ? "1": "0";
        mk.secondPair = new Pair<>("location_allowed", secondVal);
        PoiQuizResponse quizResponse = this.response;
        Integer code;
        String thirdVal;
        // Success requires a non-null response with a non-null status code equal to 0; a null
        // response, a null code or a code of 3 all give "0".
        if (quizResponse != null && (code = quizResponse.getStatusCode()) != null && code.intValue() == 0) {
            thirdVal = "1";
        } else {
            thirdVal = "0";
        }
        mk.thirdPair = new Pair<>("is_success", thirdVal);
        // Starts as "1" (empty) and becomes "0" only for a non-null response with a non-null,
        // non-empty poi list, so a null response counts as empty.
        String fourthVal = "1";
        PoiQuizResponse listResponse = this.response;
        if (listResponse != null) {
            List<PoiQuizItem> poiList = listResponse.getPoiList();
            if (poiList != null && !poiList.isEmpty()) {
                fourthVal = "0";
            }
        }
        mk.fourthPair = new Pair<>("is_empty", fourthVal);
        return Unit.INSTANCE;
    }
    public final boolean locationAllowed;
    public final PoiQuizResponse response;
    public final long requestId;
    public final PoiQuizPageVM pageVm;

    public PoiQuizRecommendRequest(long requestId, PoiQuizPageVM vm, boolean allowed, PoiQuizResponse response) {
        super(1);
        this.requestId = requestId;
        this.pageVm = vm;
        this.locationAllowed = allowed;
        this.response = response;
    }

}
