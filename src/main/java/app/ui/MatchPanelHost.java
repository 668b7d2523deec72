/*
 * Describes the host dialog a match panel works through: it exposes the lifecycle owner, window
 * and content view, and accepts tab, banner, settings, height, size and dismiss requests.
 */
package app.ui;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.LifecycleOwner;

public interface MatchPanelHost {

    LifecycleOwner getLifecycleOwner();

    void setTab(LiveMatchPanelState panelState);

    void setBanner(BackStackChangeListener2 listener);

    void showSettings(DialogType3 dialogType, ChannelHolder channel);

    void setHeight(int height);

    void dismiss();

    View getContentView();

    void updateSize(int width, int height);

    Window getWindow();
}
