/*
 * Feed card host that also exposes its container view group and toolbar.
 */
package app.ui;

import android.view.ViewGroup;

public interface FeedCardHost3 extends HasVideoPlayTaskManager, HasAweme, FeedCardBase {
    ViewGroup getContainer();
    FeedToolbar getToolbar();
}
