/*
 * Hides the fragment's pin icon once the pin tip text has been laid out and wraps past three
 * lines. It works as a one-shot global-layout listener: on the first callback it detaches itself
 * from the tip text's tree observer and from ViewTreeObserverRegistry. Only then does it read the
 * line count, which has a real value only after layout.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class PgcTextLineListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PgcTextLineListener(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.fragment.pinTipText;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Removal comes first so the check runs once per registration. Both the platform
                // observer and the registry entry that PgcTipObserver added are cleared; otherwise
                // every later layout pass would call back again.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                ViewTreeObserverRegistry.unregisterObserver(viewTreeObserver, this, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        // Hide the pin icon when the tip text wraps to more than three lines.
        TextView textView = this.fragment.pinTipText;
        // For example, a tip laid out on 4 lines hides the icon, while one on exactly 3 keeps it.
        // A null tip text skips the check.
        if (textView != null && textView.getLineCount() > 3) {
            LiveIconView liveIconView = this.fragment.pinIcon;
            if (liveIconView != null) {
                ViewUtils.setGone(liveIconView);
            }
        }
    }
}
