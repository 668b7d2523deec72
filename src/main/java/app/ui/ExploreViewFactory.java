/*
 * Contract that builds a View from a ViewConfig3; ExploreXTabInterceptor casts the result to
 * TabHeaderView.
 */
package app.ui;

import android.view.View;

public interface ExploreViewFactory {
    View createView(ViewConfig3 viewConfig3);
}
