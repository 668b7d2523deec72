/*
 * Click listener that hides the detail fragment's contentView.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class PrivilegeFirstViewHider implements View.OnClickListener {
    public final SubscriptionPrivilegeDetailFragment fragment;

    @Override
    public void onClick(View it) {
        SubscriptionPrivilegeDetailFragment object = fragment;


        View view1 = object.contentView;
        // The view is hidden only if the fragment has one. A null view makes the click a no-op.
        if (view1 != null) {
            LiveUtilsKt.setGone(view1);
        }
    }

    public PrivilegeFirstViewHider(SubscriptionPrivilegeDetailFragment fragment) {
        this.fragment = fragment;
    }
}
