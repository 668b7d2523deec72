package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Builds a toast for a context, a view or a fragment: its text (or text resource) and how long it
 * shows; show puts it on screen. A toast whose host has no context shows nothing.
 */
public final class ToastBuilder6 {
    /** The toast style's level, as settings set it. */
    public static int level;

    public static int toastUpgradeEnabled;

    private final Context context;
    private CharSequence text;
    private long duration = 2000L;
    private int iconRes;
    private int iconTint;
    private int iconTintAttr;
    private int themeRes;

    public ToastBuilder6(Context context) {
        this.context = context;
    }

    public ToastBuilder6(View view) {
        this(view == null ? null : view.getContext());
    }

    public ToastBuilder6(Fragment fragment) {
        this(fragment == null ? null : fragment.getContext());
    }

    public ToastBuilder6 setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public ToastBuilder6 setMessage(CharSequence text) {
        return setText(text);
    }

    public ToastBuilder6 setText(int resId) {
        return setTextRes(resId);
    }

    public ToastBuilder6 setTextRes(int resId) {
        return setText(context == null ? null : context.getText(resId));
    }

    public ToastBuilder6 setMessage(int resId) {
        return setTextRes(resId);
    }

    public ToastBuilder6 setMessageRes(int resId) {
        return setTextRes(resId);
    }

    public ToastBuilder6 messageRes(int resId) {
        return setTextRes(resId);
    }

    public ToastBuilder6 setDuration(long millis) {
        this.duration = millis;
        return this;
    }

    /** A long toast (3.5 s) or a short one (2 s). */
    public ToastBuilder6 setLongDuration(boolean longDuration) {
        return setDuration(longDuration ? 3500L : 2000L);
    }

    public ToastBuilder6 setIcon(int resId) {
        this.iconRes = resId;
        return this;
    }

    public ToastBuilder6 setIconRes(int resId) {
        return setIcon(resId);
    }

    /** The icon's tint, as a theme attribute. */
    public ToastBuilder6 setIconTintAttr(int attr) {
        this.iconTintAttr = attr;
        return this;
    }

    public ToastBuilder6 setIconTint(int color) {
        this.iconTint = color;
        return this;
    }

    public ToastBuilder6 setThemeRes(int resId) {
        this.themeRes = resId;
        return this;
    }

    public void show() {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context, text, duration > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
