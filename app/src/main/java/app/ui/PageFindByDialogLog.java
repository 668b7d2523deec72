/*
 * Zero-argument Kotlin lambda holding a page name and a dialog name, building "<pageName>, page
 * find by Dialog: <name>" when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageFindByDialogLog extends Lambda<Object> implements Function0<Object> {
    public final String pageName;
    public final String dialogName;

    public PageFindByDialogLog(String pageName, String dialogName) {
        // Arity 0 matches Function0.
        super(0);
        this.pageName = pageName;
        this.dialogName = dialogName;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append(pageName).append(", page find by Dialog: ")
                .append(dialogName));
    }
}
