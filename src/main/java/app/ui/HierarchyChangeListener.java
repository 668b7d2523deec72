/*
 * Each time a child is added to the watched group, looks up a RecyclerView by a fixed id inside
 * that child and attaches the scene's nested-scroll guard to it; removals are ignored.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene;
import com.ss.android.ugc.tiktok.lite.R;

public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final EPAICreateSelectMaterialScene scene;

    public HierarchyChangeListener(EPAICreateSelectMaterialScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child != null) {
            // findViewById checks the child itself and all its descendants; children without such
            // a view are skipped.
            RecyclerView recyclerView = (RecyclerView) child.findViewById(R.id.jyb);
            if (recyclerView != null) {
                EPAICreateSelectMaterialScene.attachNestedScrollGuard(recyclerView, this.scene);
            }
        }
    }
}
