/*
 * Callbacks for the progress and transition steps of an animation on a plain view or a navigation
 * bar. Each step carries two ids and a last-step flag.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.navigation.TuxNavBar;

public interface BulletinViewAnimationListener {
    void onViewProgress(View view, long msgId, long extraId, boolean isLast);

    void onNavBarProgress(TuxNavBar navBar, NavBarSource source, long msgId, long extraId, boolean isLast);

    void onViewTransition(View view, long msgId, long extraId, boolean isLast, boolean isStart);

    void onNavBarTransition(TuxNavBar navBar, NavBarSource source, long msgId, long extraId, boolean isLast);
}
