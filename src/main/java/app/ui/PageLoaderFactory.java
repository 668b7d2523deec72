/*
 * Supplies a page loader for a page by wrapping the page's loader source with its list state.
 * Returns null when the page gives no source, as PowerPageBase does by default.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.PowerPageLoader;

import kotlin.jvm.functions.Function0;

public final class PageLoaderFactory extends Lambda implements Function0 {
    public final PowerPageBase page;

    public PageLoaderFactory(PowerPageBase page) {
        super(0);
        this.page = page;
    }

    @Override
    public Object invoke() {
        ListStateProvider<?> source = page.createPageLoaderSource();
        if (source != null) {
            return new PowerPageLoader(source, page.listState);
        }
        return null;
    }
}
