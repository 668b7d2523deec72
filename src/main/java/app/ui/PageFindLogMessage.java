/*
 * Deferred log message that names a page and the container it was found by, built only when
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageFindLogMessage extends Lambda<Object> implements Function0<Object> {
    public final String pageName;
    public final String containerName;

    public PageFindLogMessage(String str, String str2) {
        this.pageName = str;
        this.containerName = str2;
        super(0);
    }

    public final Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(this.pageName);
        newBuilder.append(", page find by container: ");
        newBuilder.append(this.containerName);
        // The output has the form name, page find by container: container}, ending in a closing
        // brace.
        newBuilder.append('}');
        return StringBuilderUtils.toStringAndRelease(newBuilder);
    }
}
