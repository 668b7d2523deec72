/*
 * Works out the directory that holds a draft's files, plus two thin lookups through the
 * ServiceLocator. Fast-import drafts take the directory from their edit preview info. Other drafts
 * join the draft root path with a file key derived from the draft video path. An empty string
 * stands in whenever no directory can be found.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AVDraftExtras;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;

import java.util.Set;

public final class DraftPathHelper {
    @StrategyMarker
    public static final String getDraftDirPath(AwemeDraft awemeDraft) {
        AVDraftExtras extras = awemeDraft.extras;
        if (extras.isFastImport) {
            EditPreviewInfo previewInfo = CoverLoader.getPreviewInfo(awemeDraft, false);
            if (previewInfo != null) {
                String draftDir = previewInfo.getDraftDir();
                if (draftDir != null) {
                    return draftDir;
                }
            }
            // Also reached when preview info exists but has no draft dir, so callers must treat ""
            // as "no directory".
            return "";
        }
        String fileKey = FileNameUtils.toFileKey(extras.draftVideoPath);
        // The root and the key are concatenated with no separator added, so any separator has to
        // come from AppPaths.draftAbsRootPath itself.
        String str = StringBuilderPool.release(StringBuilderPool.acquire().append(AppPaths.draftAbsRootPath).append(fileKey));
        return str != null ? str : "";
    }

    /**
     * Returns the prefix allow list held by the policy service's allow-list service.
     */
    public static Set getAllowedPrefixes() {
        return ServiceLocator.getInstance().getPolicyService().getAllowListService().getPrefixAllowList();
    }

    /**
     * The service is fetched and the result discarded, so this method exists only for the effects
     * of the lookup itself.
     */
    public static void touchApplicationService() {
        ServiceLocator.getInstance().getApplicationService();
    }
}
