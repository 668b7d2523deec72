/*
 * Resume point for the checker's collectRestrictionFlags suspend call. Each invokeSuspend stores
 * the resumed value in data, sets the sign bit of label, and calls collectRestrictionFlags again
 * with this object as its continuation. Its return value is passed straight back to the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.minis.share.ShareCheckEligibilityManager", f = "ShareCheckEligibilityManager.kt", l = {78}, m = "checkContactEligibility")
public final class ContactEligibilityContinuation extends SuspendContinuationImpl {

    public IMContact contact;
    public Object data;
    public int label;
    // Checker whose collectRestrictionFlags is re-entered on each resume.
    public final ContactRestrictionChecker checker;

    public ContactEligibilityContinuation(
            final ContactRestrictionChecker checker,
            Continuation<? super ContactEligibilityContinuation> continuation) {
        super(continuation);
        this.checker = checker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShareCheckEligibilityManager@2acc.checkContactEligibility$1");
        this.data = obj;
        // The sign bit makes label negative whatever its low bits hold; for example, 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The first argument is always null here, so only this object differs between resumes.
        Object objCollectRestrictionFlags = this.checker.collectRestrictionFlags(null, this);
        TraceLogger.end("ShareCheckEligibilityManager@2acc.checkContactEligibility$1");
        return objCollectRestrictionFlags;
    }
}
