/*
 * Builds a PageContext4 from a fragment, copying its activity and view as they are at call time,
 * so either can be null.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class PageContextFactory {
    public static PageContext4 create(Fragment fragment) {
        PageContext4 pageContext = new PageContext4();
        pageContext.activity = fragment.getActivity();
        pageContext.fragment = fragment;
        pageContext.view = fragment.getView();
        return pageContext;
    }
}
