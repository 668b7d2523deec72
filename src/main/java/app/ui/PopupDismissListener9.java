/*
 * Forwards a popup window's dismissal to the notification tab bar assem by calling its
 * onPopupDismissed.
 */
package app.ui;

import android.widget.PopupWindow;

import com.ss.android.ugc.aweme.notification.v2.assem.NotificationTabBarAssem;

public final class PopupDismissListener9 implements PopupWindow.OnDismissListener {


    public final NotificationTabBarAssem tabBarAssem;

    public PopupDismissListener9(NotificationTabBarAssem assem) {
        this.tabBarAssem = assem;
    }

    @Override
    public final void onDismiss() {
        this.tabBarAssem.onPopupDismissed();
    }
}
