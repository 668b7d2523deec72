/*
 * Base title bar whose seven setters for visibility, colors, click listeners, config and title are
 * final and empty. Subclasses cannot override them, and calls to them have no effect.
 */
package app.ui;

import android.view.View;

public class NavBarBase extends SparkTitleBarBase {

    @Override
    public final void setNavBarVisible(boolean visible) {}

    @Override
    public final void setNavBarColor(int color) {}

    @Override
    public final void setBackClickListener(View.OnClickListener listener) {}

    @Override
    public final void setCloseAllClickListener(View.OnClickListener listener) {}

    @Override
    public final void setNavBarConfig(NavBarType config) {}

    @Override
    public final void setTitleColor(int color) {}

    @Override
    public final void setTitle(String title) {}
}
