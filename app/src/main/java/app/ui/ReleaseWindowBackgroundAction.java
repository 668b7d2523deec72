/*
 * Zero-argument callback that changes the host activity's window background when startOffset
 * exceeds endOffset and a boolean setting is on; the setting defaults to true. The new background
 * is a colour resolved from a theme attribute. If no colour resolves, the background is set to
 * null instead. It returns Unit in every case.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReleaseWindowBackgroundAction extends Lambda implements Function0 {
    public final float startOffset;
    public final float endOffset;
    public final FragmentActivity hostActivity;
    public final Context context;

    @Override
    public final Object invoke() {
        ColorDrawable drawable;
        // Both tests must pass. For example, offsets 1.0 and 0.5 with the setting on go ahead,
        // while 0.5 and 1.0, or two equal offsets, do nothing.
        if (startOffset > endOffset && SettingsManager2.getPrimaryProvider().getBoolean(31744, "is_release_window_background", true, true)) {
            Activity activity = this.hostActivity;
            if (activity != null) {
                Window window = activity.getWindow();

                if (window != null) {
                    Context context = this.context;
                    // A null context skips resolution, which leads to a null drawable and so a
                    // cleared background.
                    Integer resolve = context != null ? ThemeAttrResolver2.resolve(com.ss.android.ugc.tiktok.lite.R.attr.dr, context) : null;
                    if (resolve != null) {
                        int intValue = resolve.intValue();
                        drawable = new ColorDrawable(intValue);
                    } else {
                        drawable = null;
                    }
                    // A null activity or null window skips this call entirely, so the existing
                    // background stays.
                    window.setBackgroundDrawable(drawable);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ReleaseWindowBackgroundAction(float startOffset, float endOffset, FragmentActivity hostActivity, Context context) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.hostActivity = hostActivity;
        this.context = context;
    }
}
