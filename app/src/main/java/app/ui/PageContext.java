/*
 * Bundles the view, host, page key, tags and ViewModelStoreOwner a page controller works with into
 * one holder whose fields cannot be reassigned after construction.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

public final class PageContext {
    public final View view;
    public final PageHost host;
    public final String pageKey;
    public final List<String> tags;
    public final ViewModelStoreOwner viewModelStoreOwner;

    public PageContext(
            View view, PageHost host, String pageKey,
            List<String> tags,
            ViewModelStoreOwner viewModelStoreOwner) {
        this.view = view;
        this.host = host;
        this.pageKey = pageKey;
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // through tags.
        this.tags = tags;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }
}
