/*
 * Feed card slot exposing its root view, controls, footer container and panel controller on top of
 * the shared card interfaces.
 */
package app.ui;

import android.view.ViewGroup;

public interface FeedCardSlot extends HasVideoPlayTaskManager, HasAweme, FeedCardBase {
    ViewGroup getRootView();

    FeedControls getControls();

    ViewGroup getFooterContainer();

    SlotViewController getPanel();
}
