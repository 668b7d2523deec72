package app.ui;

import kotlin.text.StringsKt;

public final class FileUrlUtils {
    public static final int VERSION = 0;

    public static final String toFileUrl(String path) {
        if (StringsKt.startsWith(path, "http", false) || StringsKt.startsWith(path, "file://", false)) {
            return path;
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("file://");
        newBuilder.append(path);
        return StringBuilderUtils.build(newBuilder);
    }
}
