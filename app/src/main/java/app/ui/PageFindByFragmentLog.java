/*
 * Zero-argument Kotlin lambda holding a page name and a fragment name, building "<pageName>, page
 * find by Fragment: <name>" when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageFindByFragmentLog extends Lambda<Object> implements Function0<Object> {
    public final String pageName;
    public final String fragmentName;

    public PageFindByFragmentLog(String pageName, String fragmentName) {
        // Arity 0 matches Function0.
        super(0);
        this.pageName = pageName;
        this.fragmentName = fragmentName;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append(pageName).append(", page find by Fragment: ")
                .append(fragmentName));
    }
}
