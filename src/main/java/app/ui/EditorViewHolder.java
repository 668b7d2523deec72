/*
 * Holds the views of an editor screen, filled once through the constructor. actionView, closeView
 * and iconView can be reassigned, while the rest are final. navBarInfo supplies the navigation bar
 * height that SurfaceSizeUpdater reads when computing the surface top margin.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.gamora.editorpro.views.InterceptConstraintLayout;

public final class EditorViewHolder {
    public View actionView;
    public final View containerView;
    public View closeView;
    public View iconView;
    public final InterceptConstraintLayout interceptLayout;
    public final TuxTextView labelView;
    public final PreviewHost navBarInfo;
    public final View previewView;
    public final DraweeImageView sceneHolder;
    public final View toolbarView;
    public final View rootView;

    public EditorViewHolder(TuxTextView tuxTextView, View view, View view2, View view3, View view4, TuxTextView tuxTextView2, DraweeImageView draweeImageView, View view5, View view6, InterceptConstraintLayout interceptConstraintLayout, PreviewHost previewHost) {
        // The first TuxTextView argument becomes rootView and the second becomes labelView, so
        // callers must pass arguments in this order.
        this.rootView = tuxTextView;
        this.iconView = view;
        this.actionView = view2;
        this.closeView = view3;
        this.containerView = view4;
        this.labelView = tuxTextView2;
        this.sceneHolder = draweeImageView;
        this.toolbarView = view5;
        this.previewView = view6;
        this.interceptLayout = interceptConstraintLayout;
        this.navBarInfo = previewHost;
    }
}
