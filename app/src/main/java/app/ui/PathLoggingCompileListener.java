package app.ui;

import java.io.File;

/**
 * Forwards only success to delegate. Errors are only logged, with whether the output's parent
 * directory exists, and never reach delegate. Progress is dropped.
 */
public final class PathLoggingCompileListener implements CompileListener3 {
    public final String path;
    public final CompileListener3 delegate;

    public PathLoggingCompileListener(String str, CompileListener3 compileListener) {
        this.path = str;
        this.delegate = compileListener;
    }

    @Override
    public final void onCompileDone() {
        this.delegate.onCompileDone();
    }

    @Override
    public final void onCompileError(int i, int i2, float f, String str) {
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("onCompileError error: ").append(i);
        newStringBuilder.append(", ext = ").append(i2);
        newStringBuilder.append(", f = ").append(f);
        newStringBuilder.append(" msg = ").append(str);
        newStringBuilder.append(" path exists = ");
        File localFile = new File(this.path);
        File parentFile = localFile.getParentFile();
        Boolean bool = null;
        if (parentFile != null) {
            bool = Boolean.valueOf(parentFile.exists());
        }
        // null means the path has no parent directory.
        newStringBuilder.append(bool);
        DebugLogger.log(StringBuilderUtils.build(newStringBuilder));
    }

    @Override
    public final void onCompileProgress(float f) {
    }
}
