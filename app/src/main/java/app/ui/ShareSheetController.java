/*
 * Declares a share sheet controller: sizing queries by activity or orientation, per-channel and
 * overall state checks, and calls to bind views, select a channel by key and show a TuxSheet over
 * a target view. ConfigChangeAction reads the instance in ShareGlobals.channelGuide through
 * isChannelAllowed.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import androidx.fragment.app.FragmentActivity;

public interface ShareSheetController {
    int getPeekHeight(FragmentActivity activity);
    int getRatio(boolean isLandscape);
    int getMaxHeight(boolean isLandscape);
    boolean isEnabled(int channel);
    boolean isVisible(int channel);
    int getState();
    boolean isShown(int channel, boolean immediate);
    boolean shouldShow(int channel, boolean immediate);
    boolean isActive(int channel, boolean immediate);
    boolean isChannelAllowed(boolean isLandscape);

    void bindViews(int channel, View container, View header, boolean immediate);
    void setChannel(String key);
    void show(Context ctx, Fragment fragment, int channel, TuxSheet sheet,
              View target, int dismissOnChangeHash, boolean immediate, Integer animStyle);
}
