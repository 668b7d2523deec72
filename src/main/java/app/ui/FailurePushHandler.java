/*
 * Presents a prepared error view as a custom in-app push banner for the single message type listed
 * in supportedTypes. createBanner stores the controller, attaches a tap action and a close handler
 * to the view, and wraps the view in the banner. onPushShown makes the view visible and stores a
 * flag recording that the failure push was shown. Each view step is skipped when errorView is
 * null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import app.listener.CloseIconClickListener;
import app.ui.click2.ActionClickListener;

public final class FailurePushHandler extends EmptyAlveVexListener implements AlveVexHandler4 {
    public AlveVexWindowController controller;
    /**
     * Nullable. Every method checks it before touching the view, but createBanner still returns a
     * banner wrapping whatever value it holds, null included.
     */
    public SocialAvatarErrorView errorView;
    /**
     * This is the only message type this handler claims.
     */
    public final int[] supportedTypes = {1012};

    @Override
    public final int[] getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public final void onPushShown(AlveVexMessage message) {
        View view = this.errorView;
        if (view != null) {
            // The previous visibility is captured so the recompute helper can compare the old and
            // new values.
            int visibility = view.getVisibility();
            // 0 is View.VISIBLE.
            view.setVisibility(0);
            AttachInfoRecomputeHelper.recompute(visibility, 0, view);
        }
        // The flag is stored even when no error view exists.
        ProfileAvatarPopupHelper.getKeva().storeBoolean("has_shown_failure_push", true);
    }

    @Override
    public final void onPushAction(int actionType, AlveVexMessage message) {
    }

    @Override
    public final void onPushFailed(AlveVexMessage message, boolean isTimeOut, String errorMessage) {
    }

    @Override
    public final CustomAlveVexBanner createBanner(AlveVexController inner_push_controller, AlveVexMessage message) {
        final SocialAvatarErrorView socialAvatarErrorView;
        // Kept so later code can reach the controller that created this banner.
        this.controller = inner_push_controller;
        SocialAvatarErrorView socialAvatarErrorView2 = this.errorView;
        Context viewContext = socialAvatarErrorView2 != null ? socialAvatarErrorView2.getViewContext() : null;
        // The action listener is attached only when the view has a context, because the listener
        // is built with that context.
        if (viewContext != null && (socialAvatarErrorView = this.errorView) != null) {
            ViewUtils2.runWhenAttached(new ActionClickListener(viewContext, message, inner_push_controller, 1, 42), socialAvatarErrorView);
        }
        SocialAvatarErrorView socialAvatarErrorView3 = this.errorView;
        final TuxIconView closeIcon = socialAvatarErrorView3 != null ? socialAvatarErrorView3.getCloseIcon() : null;
        if (closeIcon != null) {
            // The close icon's click is routed to the same controller through
            // CloseIconClickListener.
            ViewUtils2.setOnClickSafely(closeIcon, new CloseIconClickListener(inner_push_controller, 91));
        }
        return new CustomAlveVexBanner(0, this.errorView);
    }

    /**
     * The banner is dismissible and persistent and is never skipped. canHandleAction returns false
     * for every action, and onPushAction does nothing.
     */
    @Override
    public final boolean isDismissible(AlveVexMessage message) {
        return true;
    }

    @Override
    public final boolean isPersistent(AlveVexMessage message) {
        return true;
    }

    @Override
    public final boolean shouldSkipPush(AlveVexMessage message) {
        return false;
    }

    @Override
    public final boolean canHandleAction(int actionType, AlveVexMessage message) {
        return false;
    }
}
