/*
 * Continuation for getRelatedAddYoursFromRcmdTopic on the entrance-button view model. The fields
 * hold the values that must survive a suspension, and the label records where to resume. On
 * resume, invokeSuspend stores the incoming result and marks the label, then calls the function
 * again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.addyours.model.AddYoursRecommendation;
import com.ss.android.ugc.aweme.feed.assem.addyours.AddYoursEntranceButtonVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.assem.addyours.AddYoursEntranceButtonVM", f = "AddYoursEntranceButtonVM.kt", l = 75, m = "getRelatedAddYoursFromRcmdTopic")
public final class GetRelatedAddYoursContinuation extends SuspendContinuationImpl {
    /**
     * This field and the next two hold locals saved across the suspension point.
     */
    public ValueBox topicState;
    public AddYoursRecommendation recommendation;
    public ValueBox recommendationState;
    public Object result;
    /**
     * Resume position read by getRelatedAddYoursFromRcmdTopic; the high bit is added in
     * invokeSuspend.
     */
    public int label;
    public final AddYoursEntranceButtonVM viewModel;

    public GetRelatedAddYoursContinuation(AddYoursEntranceButtonVM addYoursEntranceButtonVM,
                                          Continuation continuation) {
        this.viewModel = addYoursEntranceButtonVM;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AddYoursEntranceButtonVM@3590"
                + ".getRelatedAddYoursFromRcmdTopic$1");
        this.result = obj;
        // flag the resume so the suspend function continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // The continuation passed in is this one, so the function can read back result, label and
        // the saved fields.
        Object relatedAddYours = this.viewModel.getRelatedAddYoursFromRcmdTopic(null, this);
        TraceLogger.end("AddYoursEntranceButtonVM@3590"
                + ".getRelatedAddYoursFromRcmdTopic$1");
        return relatedAddYours;
    }
}
