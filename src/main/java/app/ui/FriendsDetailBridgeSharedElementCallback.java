/*
 * Shared-element callback that points the transition at a single list item and then clears the
 * assem's transition state when the transition ends. Mapping depends on the assem's photoId,
 * photoPosition and positionListener; onSharedElementEnd resets all three, so later transitions
 * use the default mapping until those fields are set again.
 */
package app.ui;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.view.View;
import android.view.Window;

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3DetailBridgeAssem;

import java.util.List;
import java.util.Map;

public final class FriendsDetailBridgeSharedElementCallback extends SharedElementCallback {
    public final FriendsV3DetailBridgeAssem assem;

    public FriendsDetailBridgeSharedElementCallback(FriendsV3DetailBridgeAssem friendsV3DetailBridgeAssem) {
        this.assem = friendsV3DetailBridgeAssem;
    }

    @Override // android.app.SharedElementCallback
    public final void onMapSharedElements(List<String> list, Map<String, View> map) {
        View findViewByPosition;
        String photoId = this.assem.photoId;
        // All four conditions must hold: a non-empty photoId, a position other than the -1
        // sentinel, a listener, and a view found at that position. If any one fails, mapping falls
        // back to super.
        if (photoId != null && photoId.length() != 0 && this.assem.photoPosition != -1 && this.assem.positionListener != null && (findViewByPosition = this.assem.positionListener.findViewByPosition(this.assem.photoPosition)) != null) {
            // Clearing first leaves exactly one shared element, the found view, keyed by its own
            // transition name.
            list.clear();
            map.clear();
            list.add(findViewByPosition.getTransitionName());
            map.put(findViewByPosition.getTransitionName(), findViewByPosition);
            return;
        }
        super.onMapSharedElements(list, map);
    }

    @Override // android.app.SharedElementCallback
    public final void onSharedElementEnd(List<String> list, List<View> sharedElements, List<View> sharedElementSnapshots) {
        super.onSharedElementEnd(list, sharedElements, sharedElementSnapshots);
        this.assem.photoId = null;
        this.assem.photoPosition = -1;
        this.assem.positionListener = null;
        // A view left at alpha 0 stays invisible. Depending on a flag, this case either throws, or
        // is logged and forced back to fully opaque.
        if (sharedElements != null) {
            View firstView = ListUtils17.firstView(sharedElements);
            if (firstView != null && firstView.getAlpha() == 0.0f) {
                // Throwing here skips the window and callback steps below; the photo fields have
                // already been reset.
                if ((Boolean) CrashOnAlphaFlag.unexpectedAlphaCrashEnable.getValue()) {
                    throw new IllegalStateException("crash when onSharedElementEnd, alpha is 0 unexpected");
                }
                FriendsLogger.logDebug("detailBridge", "onSharedElementEnd, alpha is 0 unexpected");
                ViewUtils5.setAlpha(firstView, 1.0f);
            }
        }
        // Turns the window's shared-element overlay on; a missing activity or window skips this
        // step.
        Activity activity = FragmentUtils2.getActivity(this.assem);
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSharedElementsUseOverlay(true);
            }
        }
        // Clears the activity's exit shared-element callback, so later exits run no custom
        // callback.
        Activity activity2 = FragmentUtils2.getActivity(this.assem);
        if (activity2 != null) {
            activity2.setExitSharedElementCallback(null);
        }
    }
}
