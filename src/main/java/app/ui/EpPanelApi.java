/*
 * Abstract host API for a panel: bounce state, showing flag and title, each exposed as LiveData
 * with a matching setter, plus visibility and bouncing checks. BouncePanelUtils prefers it over
 * the state store when present.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public abstract class EpPanelApi implements ComponentMarker {
    public static final int NONE = 0;
    public abstract boolean isBouncing();
    public abstract PanelHost getSceneHost();

    public abstract LiveData<PanelBounceEvent> getBounceEventData();

    public abstract boolean isVisible();

    public abstract void setBounceEvent(PanelBounceEvent event);

    public abstract void setShowing(boolean value);

    public abstract void setTitle(String title);

    public abstract LiveData<Boolean> getShowingData();

    public abstract LiveData<String> getTitleData();
}
