/*
 * Contract for building a tab page view inside a parent, plus creation and page-change hooks.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public interface TabPageFactory {
    View createView(ViewGroup parent);

    void onCreate();

    void onPageChanged(int position);
}
