/*
 * Detects the soft keyboard on each global layout pass. The root view's height minus the visible
 * window frame height is treated as hidden space, and at least 148 dp of it means the keyboard is
 * shown. The reported height is that difference minus the frame top, and also minus the system
 * navigation bar height when the current host activity shows one. The callback gets false as its
 * third flag when visibility toggles, and true when the height changes while the keyboard stays
 * visible. Constructing the listener sets the window's soft input mode and registers it on the
 * view's tree observer.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import kotlin.Unit;

public final class KeyboardVisibilityListener4 implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Last reported visibility, so the toggle callback fires only when this changes.
     */
    public boolean keyboardVisible;
    /**
     * Updated on every pass, even while hidden, so height changes are measured against the
     * immediately preceding layout.
     */
    public int lastKeyboardHeight;
    public final int minKeyboardDp;
    public final ThreeArgCallback<Boolean, Integer, Boolean, Unit> listener;
    public final View rootView;
    public final Rect visibleFrame;

    public KeyboardVisibilityListener4(Window window, View view, AutofillFocusListener autofillFocusListener) {
        this.rootView = view;
        this.listener = autofillFocusListener;
        // Threshold in dp, converted to pixels on every pass; for example, 148 dp at density 2.0
        // is 296 px.
        this.minKeyboardDp = 148;
        this.visibleFrame = new Rect();
        if (window != null) {
            // 32 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes and the visible frame shrinks
            // when the keyboard opens.
            window.setSoftInputMode(32);
        }
        ViewUtils5.addGlobalLayoutListener(view.getViewTreeObserver(), this);
    }

    @Override
    public final void onGlobalLayout() {
        int applyDimension = (int) TypedValue.applyDimension(1, (float) this.minKeyboardDp, this.rootView.getResources().getDisplayMetrics());
        this.rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
        int height = this.rootView.getRootView().getHeight();
        Rect rect = this.visibleFrame;
        // Example: a root height of 2400 with frame top 80 and bottom 1400 gives 2400 - 1320 =
        // 1080, which counts as shown if above the threshold.
        int heightDiff = height - (rect.bottom - rect.top);
        boolean z = false;
        if (heightDiff >= applyDimension) {
            z = true;
        }
        // Removes the space above the visible frame, which heightDiff also counts; in the example,
        // 1080 - 80 = 1000.
        int i = heightDiff - rect.top;
        // subtract the navigation bar height when it is shown
        ScenePageHost host = ActivityStack2.currentHost();
        if (host != null) {
            Activity hostActivity = host.getActivity();
            if (hostActivity != null) {
                Activity activity = ActivityResolver.findActivity(hostActivity);
                if (activity != null) {
                    WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                    boolean z2 = false;
                    if (rootWindowInsets != null) {
                        // On API 30 and above, the insets report navigation bar visibility
                        // directly; older versions treat any bottom system inset as a navigation
                        // bar.
                        if (Build.VERSION.SDK_INT >= 30) {
                            if (rootWindowInsets.isVisible(WindowInsets.Type.navigationBars())) {
                                z2 = true;
                            }
                        } else if (rootWindowInsets.getSystemWindowInsetBottom() > 0) {
                            z2 = true;
                        }
                        if (z2) {
                            Resources resources = this.rootView.getContext().getResources();
                            i -= resources.getDimensionPixelSize(ViewUtils5.getIdentifier(resources, "navigation_bar_height", "dimen", "android"));
                        }
                    } else {
                        // Without insets, a real display height larger than the usable height is
                        // taken as a navigation bar.
                        Display display = ApiCallHooks.getDefaultDisplay((WindowManager) ViewUtils5.getSystemService(activity, "window"), new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOu9d5DI1T5lB+dMmAUTWCZ6N2QcTq4S+4BYSyhCMxueIStoi/KOXx/oHg==", null));
                        Point point = new Point();
                        Point point2 = new Point();
                        display.getSize(point);
                        display.getRealSize(point2);
                        if (point2.y > point.y) {
                            Resources resources2 = this.rootView.getContext().getResources();
                            i -= resources2.getDimensionPixelSize(ViewUtils5.getIdentifier(resources2, "navigation_bar_height", "dimen", "android"));
                        }
                    }
                }
            }
        }
        // Checked before keyboardVisible is updated, so the pass where the keyboard first appears
        // fires only the toggle callback below.
        if (z && this.keyboardVisible && this.lastKeyboardHeight != i) {
            this.listener.invoke(Boolean.valueOf(z), Integer.valueOf(i), Boolean.TRUE);
        }
        this.lastKeyboardHeight = i;
        if (z != this.keyboardVisible) {
            this.keyboardVisible = z;
            this.listener.invoke(Boolean.valueOf(z), Integer.valueOf(i), Boolean.FALSE);
        }
    }
}
