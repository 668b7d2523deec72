package app.ui;

import android.view.View;

/**
 * Plays a visibility change that the caller has already applied: given the view's old and new
 * visibility, a view that comes into sight fades in; a view that leaves sight drops any fade in
 * progress and gets its full alpha back, so that its next showing starts clean. The callers name
 * this one act under several method names; all delegate to {@link #animate(int, int, View)}.
 */
public final class VisibilityAnimator {
    static final long FADE_IN_MS = 150L;

    private VisibilityAnimator() {
    }

    public static void animate(int oldVisibility, int newVisibility, View view) {
        if (view == null || oldVisibility == newVisibility) {
            return;
        }
        view.animate().cancel();
        if (newVisibility == View.VISIBLE) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(FADE_IN_MS).start();
        } else {
            view.setAlpha(1f);
        }
    }

    public static void animateVisibility(int oldVisibility, int newVisibility, View view) { animate(oldVisibility, newVisibility, view); }

    public static void onVisibilityChanged(int oldVisibility, int newVisibility, View view) { animate(oldVisibility, newVisibility, view); }

    public static void notifyChanged(int oldVisibility, int newVisibility, View view) { animate(oldVisibility, newVisibility, view); }

    public static void notifyVisibilityChanged(int oldVisibility, int newVisibility, View view) { animate(oldVisibility, newVisibility, view); }

    public static void setVisibility(int oldVisibility, int newVisibility, View view) { animate(oldVisibility, newVisibility, view); }

    public static void applyVisibility(int oldVisibility, int newVisibility, View view) { animate(oldVisibility, newVisibility, view); }

    public static void fadeInOrOut(int oldVisibility, int newVisibility, View view) { animate(oldVisibility, newVisibility, view); }

    public static void animateVisibilityChange(int oldVisibility, int newVisibility, View view) { animate(oldVisibility, newVisibility, view); }

    public static void animateView(int oldVisibility, int newVisibility, View view) { animate(oldVisibility, newVisibility, view); }
}
