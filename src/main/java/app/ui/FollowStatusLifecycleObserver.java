/*
 * Kit node that subscribes a FollowStatus observer to the relation observable while a page is
 * shown. onPageVisible walks from the view through its context, host activity and SAF host to the
 * fragment's view lifecycle owner, then observes with that owner. onLoadEnd removes the observer.
 */
package app.ui;

import Y.FollowStatusObserver;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

public final class FollowStatusLifecycleObserver extends KitNodeBase {
    public final Observer<FollowStatus> observer;

    public FollowStatusLifecycleObserver(FollowStatusObserver observer) {
        super(0);
        this.observer = observer;
    }

    @Override
    public final void onLoadEnd(KitView kitView) {
        // Removal uses the same observer instance that onPageVisible registers.
        RelationManager.manager.getCurrentState().getRelationObservable().removeObserver(this.observer);
    }

    @Override
    public final void onPageVisible(KitView kitView) {
        View view = kitView.getView();
        // A null at any link in the chain skips the subscription silently.
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                HostActivity hostActivity = TuxDialogHelper.resolveHostActivity(context);
                if (hostActivity != null) {
                    SceneHost5 sceneHost5 = SAFExtensionKt.getSafHost(hostActivity);
                    if (sceneHost5 != null) {
                        // The SAF host is cast to Fragment, so a host of any other type throws
                        // ClassCastException.
                        LifecycleOwner viewLifecycleOwner = ((Fragment) sceneHost5).getViewLifecycleOwner();
                        if (viewLifecycleOwner != null) {
                            Observer<FollowStatus> observer = this.observer;
                            RelationManager.manager.getCurrentState().getRelationObservable().observe(viewLifecycleOwner, observer);
                        }
                    }
                }
            }
        }
    }
}
