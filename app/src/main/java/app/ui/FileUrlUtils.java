package app.ui;

import kotlin.text.StringsKt;

public final class FileUrlUtils {
    public static final int VERSION = 0;

    public static final String toFileUrl(String str) {
        if (StringsKt.startsWith(str, "http", false) || StringsKt.startsWith(str, "file://", false)) {
            return str;
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("file://");
        newBuilder.append(str);
        return StringBuilderUtils.build(newBuilder);
    }
}
