/*
 * Zero-argument function that returns a height in pixels, boxed as an Integer, for the given
 * context. When the activity's content view can be reached, it returns that view's measured
 * height; otherwise it returns the screen height plus the status bar height.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentHeightProvider extends Lambda implements Function0 {
    public final Context owner;

    public ContentHeightProvider(Context context) {
        super(0);
        this.owner = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i;
        Window window;
        View decorView;
        View findViewById;
        Activity findActivity = TuxDialogHelper.findActivity(this.owner);
        // A null at any step of the chain (activity, window, decor view, content view) sends
        // control to the fallback, and a view not yet measured reports 0 here.
        if (!(findActivity == null || (window = findActivity.getWindow()) == null || (decorView = window.getDecorView()) == null || (findViewById = decorView.findViewById(android.R.id.content)) == null)) {
            i = findViewById.getMeasuredHeight();
        } else {
            i = DisplayUtils3.getScreenHeight() + DisplayUtils3.getStatusBarHeight();
        }
        return Integer.valueOf(i);
    }
}
