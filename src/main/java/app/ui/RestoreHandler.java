/*
 * Contract for one draft file restore step. It has suspending checks canRestore and needsRestore,
 * a suspending restore that yields result objects, and a file type and priority that
 * RestoreResultFactory copies into each result.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException;
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult;

import java.util.List;

public interface RestoreHandler {
    Object canRestore(Continuation<? super Boolean> continuation);

    DraftFileRestoreResult createResult(Integer num, boolean z, DraftFileRestoreException draftFileRestoreException);

    int getFileType();

    DraftRestoreParams2 getParams();

    int getPriority();

    Object needsRestore(Continuation<? super Boolean> continuation);

    Object restore(Continuation<? super List<DraftFileRestoreResult>> continuation);
}
