/*
 * Header plugin for the friends tab. When bound, it posts work to the view's handler. On attach,
 * it registers StateOwner.INSTANCE with the top tab ability that it finds through the view's
 * MainActivityScope.
 */
package app.ui;

import Y.ARunnableS91S0200000_25;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.base.activity.TopTabAbility;
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class FriendsTabAttachHelper extends HeaderPlugin {
    /**
     * Set only once registration has succeeded, so a failed lookup is retried on the next
     * onAttach.
     */
    public boolean attached;

    @Override
    public final void bindView(View view, HeaderViewConfig headerViewConfig) {
        // The runnable runs later on the view's message queue rather than during binding.
        HandlerHook.viewPost(view, new ARunnableS91S0200000_25(this, view, 61));
    }

    @Override
    public final void onAttach(View view, Fragment fragment) {
        TopTabAbility find;
        // Keeps StateOwner from being registered more than once with the top tab.
        if (!this.attached) {
            MainActivityScope fromView = MainActivityScopes.fromView(view);
            if (fromView != null && (find = TopTabFinder.find(fromView)) != null) {
                // Nothing is marked attached if the scope or the top tab cannot be found.
                this.attached = true;
                find.registerStateOwner(StateOwner.INSTANCE);
            }
        }
    }
}
