/*
 * Reads a follow-request intent and opens the followers inbox screen for it. It stops early when
 * the intent is null, the label is not follow_request, or the fragment has no context. Otherwise
 * it copies the label and uid into a bundle, plus the push id and type when the intent came from a
 * push. It then picks one of two routes depending on a feature flag.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class FollowRequestRouter {
    public static final FollowRequestRouter INSTANCE = new FollowRequestRouter();

    public static void openFromIntent(Fragment fragment, Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = new Bundle();
        String uid = null;
        String label = null;
        // Any exception while reading an extra is swallowed and leaves the value null.
        try {
            label = intent.getStringExtra("label");
        }
        catch (Exception exception) {
        }
        // TextUtils.equals treats a null label as not equal, so a missing or unreadable label also
        // ends here.
        if (!TextUtils.equals(label, "follow_request")) return;
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        // Push fields are copied only when is_from_push is exactly 1; an absent extra defaults to
        // 0.
        if (intent.getIntExtra("is_from_push", 0) == 1) {
            bundle.putInt("is_from_push", 1);
            String pushId = null;
            try {
                pushId = intent.getStringExtra("push_id");
            }
            catch (Exception exception) {
            }
            ViewUtils5.putString("push_id", pushId, bundle);
            String pushType = null;
            try {
                pushType = intent.getStringExtra("push_type");
            }
            catch (Exception exception) {
            }
            ViewUtils5.putString("push_type", pushType, bundle);
        }
        ViewUtils5.putString("label", label, bundle);
        try {
            uid = intent.getStringExtra("uid");
        }
        catch (Exception exception) {
        }
        ViewUtils5.putString("uid", uid, bundle);
        // When the flag is on, the merged activity followers route is used and default_tab is set
        // to 1. When it is off, the plain followers route is used without a tab.
        SmartRoute route = SmartRouter.buildRoute(context,
                FeatureFlags98.isEnabled() ? "aweme://inbox/merged_activity_followers" : "aweme://inbox/followers");
        route.withParam(bundle);
        if (FeatureFlags98.isEnabled()) {
            route.withParam("default_tab", 1);
        }
        route.open();
    }
}
