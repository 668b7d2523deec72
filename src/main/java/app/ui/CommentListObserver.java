/*
 * Reacts to a loaded comment list by posting up to two preload-ready events, each carrying the
 * list's item count. Each event is gated by configuration and by the predict_value float in the
 * bundle. Subscription, errors and completion are ignored.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentItemList;

import java.util.List;

public final class CommentListObserver implements RxObserver {

    public final Bundle predictParams;
    public final String awemeId;

    public CommentListObserver(Bundle predictParams, String awemeId) {
        this.predictParams = predictParams;
        this.awemeId = awemeId;
    }

    @Override
    public void onSubscribe(RxDisposable d) {
    }

    @Override
    public void onNext(Object value) {
        CommentItemList commentItemList = (CommentItemList) value;
        int resolvedSwtchValue = ((Number) PredictSwitchConfig.value.getValue()).intValue();
        // Switch values 1 and 3 enable the first event; any other value disables it.
        boolean switchEnabled = resolvedSwtchValue == 1 || ((Number) PredictSwitchConfig.value.getValue()).intValue() == 3;
        // Bundle.getFloat returns 0 when the key is absent.
        float predictValue = this.predictParams.getFloat("predict_value");

        // The threshold is read as an int and compared as a float. With a threshold of 2, a
        // predict value of 2.5 passes and 1.9 does not.
        if (switchEnabled && predictValue >= ((Number) LazySetting3510.setting.getValue()).intValue()) {
            List<Comment> items = commentItemList.items;
            // A null items list is reported as a count of 0.
            EventBus2.post(new CommentPreloadReadyEvent(this.awemeId, items != null ? items.size() : 0));
        }
        // The V2 event does not depend on the switch. It needs a positive min count and the same
        // threshold, so both events can fire for one list.
        if (((Number) MinCountConfig.value.getValue()).intValue() > 0 && predictValue >= ((Number) LazySetting3510.setting.getValue()).intValue()) {
            List<Comment> items = commentItemList.items;
            EventBus2.post(new CommentPreloadV2ReadyEvent(this.awemeId, items != null ? items.size() : 0));
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
