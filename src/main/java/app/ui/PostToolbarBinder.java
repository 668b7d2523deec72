/*
 * Implements ThumbnailOperationCallback for a PhotoPublishPageController by changing its views
 * during thumbnail drag and selection. Drag start plays the cover animation from a fixed progress.
 * A selection change hides the root frame, shows the delete container and tints the status bar.
 * Drag cancel shows the root frame again, hides the delete container and applies the colour from
 * theme attribute bw. Optional views are null-checked and skipped.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class PostToolbarBinder implements ThumbnailOperationCallback {
    public final PhotoPublishPageController owner;

    public PostToolbarBinder(PhotoPublishPageController photoPublishPageController) {
        owner = photoPublishPageController;
    }

    @Override
    public void onDividerVisibility(boolean z) {
        // Shows or hides the bottom divider, and does nothing if the divider has not been bound.
        if (z) {
            View view;
            PhotoPublishPageController page = owner;
            view = page.bottomDivider;
            if (view != null) {
                ViewVisibilityUtils.show(view);
            }
        } else {
            View view;
            PhotoPublishPageController page = owner;
            view = page.bottomDivider;
            if (view != null) {
                ViewVisibilityUtils.hide(view);
            }
        }
    }

    @Override
    public void onDragCancel() {
        LinearLayout layout;
        TitleBarView4 titleBar;
        // rootFrame is not null-checked, so it must exist by the time a drag is cancelled.
        ViewVisibilityUtils.show(owner.rootFrame);

        layout = owner.deleteContainer;
        if (layout != null) {
            ViewVisibilityUtils.hide(layout);
        }

        titleBar = owner.triggerView;
        if (titleBar != null) {
            ViewVisibilityUtils.show(titleBar);
        }

        Context context = owner.sceneHost.getSceneContext();
        if (context != null) {
            // If the context or the bw attribute cannot be resolved, the status bar colour is left
            // unchanged.
            Integer resolved = ThemeAttrResolver2.resolveInt(R.attr.bw, context);
            if (resolved != null) {
                PhotoPublishPageController page = owner;
                TitleBarView4 source = page.triggerView;
                if (source != null) {
                    source.setStatusBarBackgroundColor(resolved.intValue());
                }
            }
        }
    }

    @Override
    public void onDragStart() {
        CoverAnimationView view;
        CoverAnimationView view2;
        PhotoPublishPageController page = owner;
        view = page.coverAnimationView;

        if (view != null) {
            // Limits playback to the range from this progress to the end before playing, so the
            // animation starts partway through.
            view.setMinAndMaxProgress(0.46153846F, 1.0F);
        }

        view2 = page.coverAnimationView;

        if (view2 != null) {
            view2.playAnimation();
        }
    }

    @Override
    public void onSelectionChanged(boolean z) {
        ViewVisibilityUtils.invisible(owner.rootFrame);

        LinearLayout deleteContainer = owner.deleteContainer;
        if (deleteContainer != null) {
            ViewVisibilityUtils.show(deleteContainer);
        }

        Context context = owner.sceneHost.getSceneContext();
        // The colour falls back to 0 when the context or the attribute cannot be resolved. So,
        // unlike onDragCancel, a present title bar is still given a colour here.
        int color = 0;

        if (context != null) {
            Integer resolved;
            if (z) {
                resolved = ThemeAttrResolver2.resolveInt(R.attr.z2, context);
            } else {
                resolved = ThemeAttrResolver2.resolveInt(R.attr.zc, context);
            }

            if (resolved != null) {
                color = resolved.intValue();
            }
        }

        TitleBarView4 titleBarView = owner.triggerView;

        if (titleBarView != null) {
            titleBarView.setStatusBarBackgroundColor(color);
        }

        // The new flag is stored first, and setCoverSelected runs only when the selection state
        // actually changes.
        if (owner.titleEnabled != z) {
            owner.titleEnabled = z;
            owner.setCoverSelected(z, false);
        }
    }
}
