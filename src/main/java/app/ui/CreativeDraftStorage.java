/*
 * Draft storage rooted at the path service's creative directory and marked non-persistent. A draft
 * counts as present when the file at its resolved path exists.
 */
package app.ui;

import android.content.Context;

public final class CreativeDraftStorage implements DraftStorage {

    @Override
    public final boolean isPersistent() {
        return false;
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
        // Plain concatenation with no separator added: a root "/r/" and file name "d1" give
        // "/r/d1".
        return ServiceLocator.get().getServices().getPathService().getCreativeRoot() + draftFile.fileName;
    }

    @Override
    public final String storageName() {
        return "creative";
    }
}
