/*
 * Age-gate state that builds feedback models and takes an event callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.agegate.data.PNSFeedbackModel;

public interface AgeGateFeedbackView extends AgeGateState2 {

    PNSFeedbackModel createFeedback(int i, String str);

    void setCallback(AgeGateEvent event);
}
