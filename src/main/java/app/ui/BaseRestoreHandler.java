/*
 * Base for draft file restore handlers. When a handler is enabled, restore() first checks
 * RestoreAvailability; if that check fails, it returns a single failure result and does not run
 * the subclass's restoreInternal. Disabled handlers skip the check and go straight to
 * restoreInternal. canRestore defaults to true, and createResult delegates to
 * RestoreResultFactory.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException;
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public abstract class BaseRestoreHandler implements RestoreHandler {
    public abstract boolean isEnabled();

    public abstract Object restoreInternal(Continuation<? super List<DraftFileRestoreResult>> continuation);

    @Override // X.RestoreHandler
    public Object canRestore(Continuation<? super Boolean> continuation) {
        return true;
    }

    @Override // X.RestoreHandler
    public DraftFileRestoreResult createResult(Integer num, boolean z, DraftFileRestoreException draftFileRestoreException) {
        return RestoreResultFactory.createResult(this, num, z, draftFileRestoreException);
    }

    @Override // X.RestoreHandler
    public final Object restore(Continuation<? super List<DraftFileRestoreResult>> continuation) {
        if (isEnabled()) {
            getParams().contextRef.get();
            boolean z = false;
            try {
                // An exception from the availability check counts as unavailable, because z stays
                // false.
                z = RestoreAvailability.INSTANCE.isAvailable();
            } catch (Exception e) {
            }
            if (!z) {
                // Failure result: error code -3004 tagged BaseFile, the true flag and message
                // resource R.string.hfv, wrapped in a one-element list.
                return CollectionsKt.arrayListOf(new DraftFileRestoreResult[]{RestoreResultFactory.createResult(this, Boxing.boxInt(R.string.hfv), true, new DraftFileRestoreException(-3004, new RestoreMessageException(""), "BaseFile"))});
            }
        }
        return restoreInternal(continuation);
    }
}
