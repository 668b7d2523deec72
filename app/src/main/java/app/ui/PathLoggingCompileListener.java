/*
 * Wraps another compile listener. Completion is forwarded, errors are only logged with a note on
 * whether the output's parent directory exists, and progress is dropped.
 */
package app.ui;

import java.io.File;

public final class PathLoggingCompileListener implements CompileListener3 {
    public final String path;
    public final CompileListener3 delegate;

    public PathLoggingCompileListener(String path, CompileListener3 compileListener) {
        this.path = path;
        this.delegate = compileListener;
    }

    @Override
    public final void onCompileDone() {
        this.delegate.onCompileDone();
    }

    @Override
    public final void onCompileError(int errorCode, int partialErrorCode, float errorTime, String errorMessage) {
        // Errors are not passed to the delegate, so the wrapped listener never hears about a
        // failure through this wrapper.
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("onCompileError error: ").append(errorCode);
        newStringBuilder.append(", ext = ").append(partialErrorCode);
        newStringBuilder.append(", f = ").append(errorTime);
        newStringBuilder.append(" msg = ").append(errorMessage);
        newStringBuilder.append(" path exists = ");
        File localFile = new File(this.path);
        File parentFile = localFile.getParentFile();
        // This stays null when the path has no parent, such as a bare file name, and is then
        // appended as the text null.
        Boolean parentExists = null;
        if (parentFile != null) {
            parentExists = Boolean.valueOf(parentFile.exists());
        }
        newStringBuilder.append(parentExists);
        DebugLogger.log(StringBuilderUtils.build(newStringBuilder));
    }

    @Override
    public final void onCompileProgress(float progress) {
    }
}
