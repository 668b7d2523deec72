/*
 * Draft storage rooted at the path service's persistent directory and marked persistent. A draft
 * counts as present when the file at its resolved path exists.
 */
package app.ui;

import android.content.Context;

public final class PersistentDraftStorage implements DraftStorage {

    @Override
    public final boolean isPersistent() {
        return true;
    }

    @Override
    public final Object checkStatus(Context context, DraftFile draftFile, Continuation<? super DraftCheckResult> continuation) {
        if (new LocalFile(resolvePath(context, draftFile)).exists()) {
            return new DraftCheckResult(CheckStatus.SUCCESS, "");
        }
        return new DraftCheckResult(CheckStatus.NOT_EXIST, "not exist");
    }

    @Override
    public final String resolvePath(Context context, DraftFile draftFile) {
        // No separator is inserted: a root "/p/" and file name "d2" give "/p/d2".
        return ServiceLocator.get().getServices().getPathService().getPersistentRoot() + draftFile.fileName;
    }

    @Override
    public final String storageName() {
        return "persistent";
    }
}
