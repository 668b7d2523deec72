/*
 * Zero-argument callback with the same window-background logic as ReleaseWindowBackgroundAction,
 * except that it looks up the activity and context from the fragment each time it runs rather than
 * holding them. When startOffset is greater than endOffset and the setting is on, the window
 * background becomes a colour resolved from a theme attribute, or null if none resolves.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.ss.android.ugc.aweme.friendstab.ui.SocialFriendsFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FriendsFeedWindowBackgroundAction extends LambdaBase implements Function0 {
    public final float startOffset;
    public final float endOffset;
    public final SocialFriendsFeedFragment fragment;

    @Override
    public final Object invoke() {
        ColorDrawable drawable;
        if (startOffset > endOffset && SettingsManager2.getPrimaryProvider().getBoolean(31744, "is_release_window_background", true, true)) {
            // Looked up at call time, so a fragment that is no longer attached yields null and the
            // update is skipped.
            Activity activity = fragment.getActivity();

            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    // A null context leaves the colour unresolved, which clears the background.
                    Context context = fragment.getContext();
                    Integer resolve = context != null ? ThemeAttrResolver2.resolve(com.ss.android.ugc.tiktok.lite.R.attr.dr, context) : null;
                    if (resolve != null) {
                        int intValue = resolve.intValue();
                        drawable = new ColorDrawable(intValue);
                    } else {
                        drawable = null;
                    }
                    window.setBackgroundDrawable(drawable);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public FriendsFeedWindowBackgroundAction(float f, float f2, SocialFriendsFeedFragment socialFriendsFeedFragment) {
        this.startOffset = f;
        this.endOffset = f2;
        this.fragment = socialFriendsFeedFragment;

        // Arity 0 matches the Function0 interface.
        super(0);
    }
}
