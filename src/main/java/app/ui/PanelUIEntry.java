/*
 * UI entry binding panel components to the feed panel parameter.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.BasePanelComponent;

public final class PanelUIEntry extends UIComponentEntry<BasePanelComponent, FeedPanelParam> {
}
