package app.ui;

import android.view.View;

public interface EffectView {

    /**
     * Gets the view.
     */
    View getView();

    void stop();
}
