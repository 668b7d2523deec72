/*
 * Click listener that hides the detail fragment's bottomView. The fragment type here comes from
 * the subscription package.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class PrivilegeSecondViewHider implements View.OnClickListener {
    public final SubscriptionPrivilegeDetailFragment fragment;

    @Override
    public void onClick(View it) {
        SubscriptionPrivilegeDetailFragment object = this.fragment;


        View view1 = object.bottomView;
        // The view is hidden only if the fragment has one. A null view makes the click a no-op.
        if (view1 != null) {
            LiveUtilsKt.setGone(view1);
        }
    }

    public PrivilegeSecondViewHider(SubscriptionPrivilegeDetailFragment fragment) {
        this.fragment = fragment;
    }
}
