/*
 * Builds a restore result from a handler's file type and priority plus the given message resource
 * id, flag and exception, so each result carries the file type and priority of the handler passed
 * in.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException;
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult;

public final class RestoreResultFactory {
    public static DraftFileRestoreResult createResult(RestoreHandler restoreHandler, Integer num, boolean z, DraftFileRestoreException draftFileRestoreException) {
        return new DraftFileRestoreResult(restoreHandler.getFileType(), restoreHandler.getPriority(), num, z, draftFileRestoreException);
    }
}
