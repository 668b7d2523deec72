/*
 * Contract for an age-gate screen's view model. It exposes countdown, send events, feedback state,
 * the selected date and submit enablement as LiveData. It takes user input through confirm, agree,
 * enable and text callbacks.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.pns.agegate.data.PNSFeedbackModel;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AgeGateView {
    /**
     * Countdown and send events are mutable LiveData, so holders can post values directly.
     */
    MutableLiveData<Integer> getCountdown();

    MutableLiveData<Unit> getSendEvent();

    LiveData<FeedbackState> getFeedbackState();

    LiveData<Date> getSelectedDate();

    LiveData<Boolean> getSubmitEnabled();

    void onConfirm();

    void setAgreed(boolean z);

    void setEnabled(boolean z);

    void onTextChanged(String str);

    void onTextSubmitted(String str);

    void setListener(AgeGateUiModel uiModel);

    void sendFeedback(PNSFeedbackModel feedbackModel, Function1<? super Integer, Unit> callback);
}
