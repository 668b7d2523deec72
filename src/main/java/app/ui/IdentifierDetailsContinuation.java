/*
 * Holds the suspended state of the view model's identifier details fetch. It keeps the locals that
 * must outlive a suspension, and on resume stores the result, flags the resume and calls
 * fetchIdentifierDetails again with itself, returning what that call returns.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.info.identifier.page.viewmodel.ProfileIdentifierViewModel;

/**
 * Continuation for {@link ProfileIdentifierViewModel#fetchIdentifierDetails}.
 */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.viewmodel.ProfileIdentifierViewModel", f = "ProfileIdentifierViewModel.kt", l = {66}, m = "fetchIdentifierDetails")
public final class IdentifierDetailsContinuation extends SuspendContinuationImpl {
    // Values kept across the suspension so the fetch can continue with them once resumed.
    public long identifierId;
    public Object model;
    public Object result;
    public int label;
    public final ProfileIdentifierViewModel viewModel;

    public IdentifierDetailsContinuation(ProfileIdentifierViewModel viewModel, Continuation<? super IdentifierDetailsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileIdentifierViewModel@fdc2.fetchIdentifierDetails$1");
        this.result = obj;
        // Setting the sign bit marks a resume under the Kotlin coroutine convention, so the view
        // model continues from the saved label instead of treating this as a new call.
        this.label |= Integer.MIN_VALUE;
        Object fetchIdentifierDetails = this.viewModel.fetchIdentifierDetails(0L, 0, null, null, this);
        TraceLogger.end("ProfileIdentifierViewModel@fdc2.fetchIdentifierDetails$1");
        return fetchIdentifierDetails;
    }
}
