/*
 * Zero-argument Kotlin lambda holding a page name and a DialogFragment name, building "<pageName>,
 * page find by DialogFragment: <name>" on invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageFindByDialogFragmentLog extends Lambda<Object> implements Function0<Object> {
    public final String pageName;
    public final String dialogFragmentName;

    public PageFindByDialogFragmentLog(String pageName, String dialogFragmentName) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.pageName = pageName;
        this.dialogFragmentName = dialogFragmentName;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append(pageName).append(", page find by DialogFragment: ")
                .append(dialogFragmentName));
    }
}
