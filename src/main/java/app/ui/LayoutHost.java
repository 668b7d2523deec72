/*
 * Contract a link-mic layout host offers: read access to its player, spots, architecture type and
 * layout state, plus hooks for state listeners, render-view layout params and video size changes.
 * It also carries DarkThemeConfig.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface LayoutHost extends DarkThemeConfig {
    boolean interceptRenderViewLayoutParams(View view, ViewGroup.LayoutParams layoutParams, String tag);

    void addListener(LinkStateListener5 listener);

    PlayerRenderView getStreamPlayer();

    List<LinkMicSpotInfo> getSpotList();

    LinkArchType getLinkArchType();

    LinkMicLayoutRenderResult getLayoutSnapshot();

    LinkMicLayoutState getLayoutKeyInfo();

    boolean hasSelfStream();

    void notifyVideoSizeChange(int width, int height);
}
