/*
 * Three-argument callback that routes a finished avatar background download. On success with a
 * non-null result, it launches a copy job when the result already has a file and a download job
 * otherwise. Both jobs get the same local target and the same waiting continuation.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;

public final class DownloadResultHandler extends LambdaBase implements ThreeArgCallback {
    public final TaskScope scope;
    public final File localFile;
    public final Continuation<Unit> continuation;

    @Override
    public final Object invoke(Object success, Object value, Object completion) {
        boolean booleanValue = (Boolean) success;
        AvatarFileResult fileResult = (AvatarFileResult) value;
        if (booleanValue && fileResult != null) {
            File file = fileResult.file;
            if (file != null) {
                CoroutineLauncher.launch(scope, null, null, new CopySocialAvatarFileJob(file, localFile, continuation, null), 3);
            } else {
                CoroutineLauncher.launch(scope, null, null, new SocialAvatarBackgroundDownload(continuation, fileResult, localFile, null), 3);
            }
        }
        return Unit.INSTANCE;
    }

    public DownloadResultHandler(TaskScope scope, LocalFile localFile, PendingContinuation continuation) {
        super(3);
        this.scope = scope;
        this.localFile = localFile;
        this.continuation = continuation;
    }
}
