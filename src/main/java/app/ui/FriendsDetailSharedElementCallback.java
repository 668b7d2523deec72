/*
 * Shared-element callback that forces the transition to use exactly the assem's image view, under
 * that view's own transition name.
 */
package app.ui;

import android.app.SharedElementCallback;
import android.view.View;

import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailTransitionAssem;

import java.util.List;
import java.util.Map;

public final class FriendsDetailSharedElementCallback extends SharedElementCallback {
    public final FriendsDetailTransitionAssem assem;

    public FriendsDetailSharedElementCallback(FriendsDetailTransitionAssem friendsDetailTransitionAssem) {
        this.assem = friendsDetailTransitionAssem;
    }

    /**
     * Both collections are cleared every time and super is never called; with a null transition
     * name they stay empty and no element is shared.
     */
    @Override // android.app.SharedElementCallback
    public final void onMapSharedElements(List<String> list, Map<String, View> map) {
        list.clear();
        map.clear();
        String transitionName = this.assem.getImageView().getTransitionName();
        if (transitionName != null) {
            list.add(transitionName);
            map.put(transitionName, this.assem.getImageView());
        }
    }
}
