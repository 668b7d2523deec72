/*
 * Runnable that marks the pet view's visible on-screen area as a system gesture exclusion zone on
 * its root view, so system edge gestures there are not taken by the platform. It acts only when
 * the pet view exists and has a parent. Throwables the exception filter accepts as ignorable are
 * swallowed, and all others are rethrown.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem;

import java.util.Collections;

public final class PetGestureExclusionRunnable implements Runnable {
    public final StreakPetWidgetAssem assem;

    @Override
    public final void run() {
        TraceLogger.begin("StreakPetWidgetAssem@8027.resetStreakPetContainerSystemGestureExclusionArea$1");
        try {
            View view = this.assem.petView;
            if (view != null && view.getParent() != null) {
                // getGlobalVisibleRect fills the rect in window coordinates. If the view is not
                // visible the rect may stay empty, which excludes no area.
                Rect rect = new Rect();
                View view2 = this.assem.petView;
                if (view2 != null) {
                    view2.getGlobalVisibleRect(rect);
                }
                // setSystemGestureExclusionRects exists only from API 29 (Android 10); on older
                // versions the call is skipped.
                if (Build.VERSION.SDK_INT >= 29) {
                    View view3 = this.assem.petView;
                    View rootView = view3 != null ? view3.getRootView() : null;
                    if (rootView != null) {
                        // The single-element list replaces any exclusion rects previously set on
                        // the root view.
                        rootView.setSystemGestureExclusionRects(Collections.singletonList(rect));
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("StreakPetWidgetAssem@8027.resetStreakPetContainerSystemGestureExclusionArea$1");
    }

    public PetGestureExclusionRunnable(StreakPetWidgetAssem streakPetWidgetAssem) {
        this.assem = streakPetWidgetAssem;
    }
}
