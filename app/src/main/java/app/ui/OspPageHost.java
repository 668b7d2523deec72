/*
 * Contract for a page host that hands out its content container and its root view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public interface OspPageHost {

    ViewGroup getContentContainer();

    View getRootView();
}
