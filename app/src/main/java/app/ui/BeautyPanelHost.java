/*
 * Contract for a panel host view that builds its views, attaches to a container, exposes its root
 * view, and shows or dismisses itself.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public interface BeautyPanelHost {
    void initView();
    void setBackgroundDrawable(Drawable background);
    void dismiss();
    View getRoot();
    void setContainer(ViewGroup container);
    void setDismissViewClickListener(View.OnClickListener listener);
    void show();
}
