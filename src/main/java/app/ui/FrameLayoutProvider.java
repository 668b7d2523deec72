/*
 * Serves views to a scene host by creating a new, empty FrameLayout on the host activity for every
 * request, whatever the id.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutProvider implements ViewProvider7 {

    public final HostActivity host;

    public FrameLayoutProvider(HostActivity activity) {
        this.host = activity;
    }

    @Override
    public final <T extends View> T provideView(int i) {
        return (T) new FrameLayout(this.host);
    }
}
