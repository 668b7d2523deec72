/*
 * Handles the outcome of downloading one AIGC avatar file. When a file is found with a usable
 * path, it launches DownloadAigcAvatarSaveTask on the IO dispatcher within the view model, passing
 * along the activity, path, name, both counters and the path list. When the uri or its path is
 * null, or the download reports an error, it records a FILE_DOWNLOAD error and tells the save
 * handler the save failed. onStart does nothing.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcAvatarViewModel;

import java.util.List;

public final class AigcAvatarDownloadListener implements FileDownloadListener {
    public final List<String> avatarPaths;
    public final HostActivity activity;
    /**
     * The same IntHolder objects are handed to each launched task, so progress written through
     * them is shared with every other holder of these references.
     */
    public final IntHolder doneCount;
    public final IntHolder totalCount;
    public final ProfileAigcAvatarViewModel viewModel;

    public AigcAvatarDownloadListener(HostActivity activity, ProfileAigcAvatarViewModel viewModel,
                                      List<String> avatarPaths, IntHolder doneCount, IntHolder totalCount) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.doneCount = doneCount;
        this.totalCount = totalCount;
        this.avatarPaths = avatarPaths;
    }

    @Override
    public final void onFileFound(Uri uri, String fileName) {
        if (uri != null) {
            String filePath = uri.getPath();
            if (filePath != null) {
                ProfileAigcAvatarViewModel viewModel = this.viewModel;
                HostActivity $activity = this.activity;
                IntHolder $doneCount = this.doneCount;
                IntHolder $totalCount = this.totalCount;
                List<String> $paths = this.avatarPaths;
                // filePath is passed before fileName, matching the task's path-then-name
                // constructor order.
                LifecycleUtils.launchInAssemViewModel(viewModel,
                        CoroutineDispatchers.ioDispatcher, new DownloadAigcAvatarSaveTask(viewModel,
                                $activity, filePath, fileName, $doneCount, $totalCount, $paths, null));
                return;
            }
        }
        // Reached when uri is null or has no path; this is handled exactly like onError, so the
        // caller sees one failure for this file.
        this.viewModel.errorReporter.report(fileName, DownloadErrorType.FILE_DOWNLOAD);
        this.viewModel.saveHandler.onFailure();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(String fileName) {
        this.viewModel.errorReporter.report(fileName, DownloadErrorType.FILE_DOWNLOAD);
        this.viewModel.saveHandler.onFailure();
    }
}
