/*
 * Special tab behavior that counts the tab as showing an avatar when either avatar view is visible
 * or a badge is pending, and hands touches to the shared inbox settings.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class AvatarTabBehavior extends BottomTabItem3 {

    @Override
    public boolean isSpecialTab() {
        return true;
    }

    @Override
    public boolean hasVisibleAvatar() {

        View primaryAvatarView = itemView.primaryAvatarView;

        // A visible primary avatar or a badgeCount above zero returns true at once; only otherwise
        // does the current avatar view decide, and a null view counts as not visible.
        if (primaryAvatarView == null || primaryAvatarView.getVisibility() != View.VISIBLE) {
            if (!(badgeCount > 0)) {
                View currentAvatarView = itemView.getCurrentAvatarView();
                return (currentAvatarView == null || currentAvatarView.getVisibility() != View.VISIBLE) ? false : true;
            }
        }

        return true;
    }

    public AvatarTabBehavior(TabItemView5 tabItemView) {
        super(tabItemView);
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        InboxSettings.INSTANCE.onNoticeTouch(motionEvent);
    }
}
