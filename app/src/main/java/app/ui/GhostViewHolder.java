/*
 * FrameLayout that, on construction, adds itself to its host group's overlay and stores itself as
 * a tag on the host. It accepts children only while attached. When its last child goes, it clears
 * the tag, leaves the overlay and marks itself detached, after which adding a child throws.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class GhostViewHolder extends FrameLayout {
    public static final int INITIAL_VALUE = 0;
    public final ViewGroup hostGroup;
    public boolean attached;

    public GhostViewHolder(ViewGroup hostGroup) {
        super(hostGroup.getContext());
        setClipChildren(false);
        this.hostGroup = hostGroup;
        // The tag and the overlay entry are undone together in onViewRemoved.
        hostGroup.setTag(R.id.ifp, this);
        new OverlayHolder2(hostGroup).overlay.add(this);
        this.attached = true;
    }

    @Override
    public final void onViewAdded(View view) {
        if (this.attached) {
            super.onViewAdded(view);
            return;
        }
        throw new IllegalStateException("This GhostViewHolder is detached!");
    }

    @Override
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        // This covers both cases: the removed child still counted as the only child, or already
        // gone from the child list.
        if ((getChildCount() == 1 && getChildAt(0) == view) || getChildCount() == 0) {
            this.hostGroup.setTag(R.id.ifp, null);
            new OverlayHolder2(this.hostGroup).overlay.remove(this);
            this.attached = false;
        }
    }

    /**
     * Recurses to the outermost ViewGroup ancestor before adding, so the list runs root first. For
     * example, C inside B inside A yields [A, B, C]. It stops at the first parent that is not a
     * ViewGroup.
     */
    public static void collectAncestors(View view, ArrayList<View> arrayList) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            collectAncestors((View) parent, arrayList);
        }
        arrayList.add(view);
    }
}
