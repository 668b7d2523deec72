/*
 * Video entry binding panel UI components to the feed panel parameter.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent;

public final class PanelVideoEntry extends VideoComponentEntry<BasePanelUIComponent, FeedPanelParam> {
}
