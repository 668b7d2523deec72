package app.ui;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Factory that is set up with a config and a Context, then builds player binding panels inside
 * given containers; it also exposes cover state and can be released.
 */
public interface PanelFactory2 {
    PlayerBindingController createPanel(ViewGroup viewGroup, PanelParams panelParams);

    CoverStateStore getCoverStore();

    void initialize(PanelInitConfig panelInitConfig, Context context);

    void release();
}
