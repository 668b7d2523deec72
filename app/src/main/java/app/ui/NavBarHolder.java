/*
 * Groups a Context, a TuxNavBar and a fresh default NavBarConfig as public fields.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.navigation.TuxNavBar;

public final class NavBarHolder {
    public Context context;
    public TuxNavBar navBar;
    public NavBarConfig config = new NavBarConfig();
}
