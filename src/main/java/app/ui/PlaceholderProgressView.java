/*
 * Progress view with no visible effect: it creates a bare hidden View and ignores hidden and
 * progress updates.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class PlaceholderProgressView extends AnchorViewBase {
    @Override // app.ui.AnchorViewBase
    public final View createView(Context context) {
        View view = new View(context);
        // 8 is View.GONE, so the view takes no layout space.
        ViewUtils5.setVisibility(8, view);
        return view;
    }

    @Override // app.ui.AnchorViewBase
    public final void setHidden(boolean hidden) {
    }

    @Override // app.ui.AnchorViewBase
    public final void setProgress(int progress) {
    }
}
