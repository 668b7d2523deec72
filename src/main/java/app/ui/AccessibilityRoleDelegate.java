/*
 * Accessibility delegate that keeps the base node setup and then sets the role description
 * announced for the view from a string resource, read through the host's context.
 */
package app.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.tiktok.lite.R;

public final class AccessibilityRoleDelegate extends AccessibilityDelegateBase {
    public final FeedHost host;

    public AccessibilityRoleDelegate(FeedHost feedHost) {
        this.host = feedHost;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // The base setup runs first so that its values are in place before the role description is
        // replaced.
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setRoleDescription(this.host.getContext().getResources().getString(R.string.b4m));
    }
}
