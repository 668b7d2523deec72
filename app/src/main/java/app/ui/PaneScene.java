/*
 * Builds a Scene whose view is a full-size root FrameLayout holding two stacked panes. The left
 * pane uses the layout params given at construction, and the right pane always fills the parent.
 * Both panes are public fields that stay null until onCreateView runs, and each call to it
 * replaces them with new views.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.scene.Scene;

public final class PaneScene extends Scene {
    public FrameLayout leftPane;
    public FrameLayout rightPane;
    public final FrameLayout.LayoutParams layoutParams;

    public PaneScene(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireSceneContext();
        
        FrameLayout root = new FrameLayout(context);
        ViewUtils5.setLayoutParams(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        
        leftPane = new FrameLayout(context);
        ViewUtils5.setLayoutParams(leftPane, layoutParams);
        
        rightPane = new FrameLayout(context);
        ViewUtils5.setLayoutParams(rightPane, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        
        // Children added later draw above earlier ones, so the full-size right pane sits on top of
        // the left pane wherever both have content.
        root.addView(leftPane);
        root.addView(rightPane);
        return root;
    }
}
