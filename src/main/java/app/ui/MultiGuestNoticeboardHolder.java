/*
 * Notice board mask window for a multi guest feed that sets its notice text, mirrors layout for
 * right-to-left locales and hands a full-size mask view to a FloatingLinkController. It is also a
 * LifecycleOwner whose registry goes to resumed on attachTo and destroyed on unbind, so observers
 * follow the window's binding. The controller exists only when the round corner layout check
 * passes at attach time, and without it no mask view is added.
 */
package app.ui;

import Y.ViewPostRunnable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class MultiGuestNoticeboardHolder extends BaseMaskWindow implements LifecycleOwner {
    public ConstraintLayout contentLayout;
    public FloatingLinkController feedMaskController;
    public final LifecycleRegistry lifecycleRegistry;
    public View maskView;
    public int mode;
    public TuxTextView noticeText;
    public RoundCornerLinearLayout roundCornerLayout;
    public final String layoutTag;
    public LinkMicLayoutController layoutController;

    @Override
    public String getLayoutTag() {
        return this.layoutTag;
    }

    public MultiGuestNoticeboardHolder(int mode, LinkMicLayoutController layoutController) {
        this.layoutTag = "";
        this.mode = mode;
        this.layoutController = layoutController;
        // The registry starts in its initial state; observers get nothing until attachTo moves it.
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hbl;
    }

    @Override
    public void attachTo(ViewGroup viewGroup) {
        // Created on each attach with the current mode, controller and empty tag; when the check
        // fails the field keeps any earlier value.
        if (RoundedCornerHelper.isRoundCornerLayoutEnabled()) {
            this.feedMaskController = new FloatingLinkController(this.mode, this.layoutController, this.layoutTag);
        }
        // A null group leaves all three views null, and every later use checks for null.
        this.contentLayout = viewGroup != null ? (ConstraintLayout) viewGroup.findViewById(R.id.dla) : null;
        this.roundCornerLayout = viewGroup != null ? (RoundCornerLinearLayout) viewGroup.findViewById(R.id.myu) : null;
        this.noticeText = viewGroup != null ? (TuxTextView) viewGroup.findViewById(R.id.zlr) : null;
        // The registry steps through created and started to resumed, dispatching each step to
        // observers.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        TuxTextView tuxTextView = this.noticeText;
        if (tuxTextView != null) {
            // The preview setting selects which of two string resources is shown.
            tuxTextView.setText(MultiguestNoticeboardV2Setting.INSTANCE.isPreviewEnable() ? UiUtils.getStringResource(R.string.wpu) : UiUtils.getStringResource(R.string.w9_));
        }
        // In right-to-left locales both containers get layout direction RTL (1) and the text gets
        // text direction RTL (4).
        if (UiUtils.isRtl()) {
            View view = this.contentLayout;
            if (view != null) {
                view.setLayoutDirection(1);
            }
            View view2 = this.roundCornerLayout;
            if (view2 != null) {
                view2.setLayoutDirection(1);
            }
            TextView textView = this.noticeText;
            if (textView != null) {
                textView.setTextDirection(4);
            }
        }
        // Runs last so the notice views are set up before the mask view is added.
        attachMaskView();
    }

    @Override
    public void postAttachMaskView() {
        ViewGroup viewGroup = this.rootView;
        if (viewGroup != null) {
            // Posting defers the work to the root view's message queue; with no root view nothing
            // is posted.
            HandlerHook.viewPost(viewGroup, new ViewPostRunnable(this, 298));
        }
    }

    @Override
    public void onHide() {
        FloatingLinkController floatingLinkController = this.feedMaskController;
        if (floatingLinkController != null) {
            floatingLinkController.clearPendingViews();
        }
    }

    @Override
    public void unbind() {
        FloatingLinkController floatingLinkController;
        super.unbind();
        // Super runs first, then pending views are cleared only when the round corner check
        // passes, and the registry is destroyed last.
        if (RoundedCornerHelper.isRoundCornerLayoutEnabled() && (floatingLinkController = this.feedMaskController) != null) {
            floatingLinkController.clearPendingViews();
        }
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public final void attachMaskView() {
        // Uses the root view held by the base window, not the group given to attachTo; a missing
        // root, context or controller ends the call with nothing added.
        ViewGroup viewGroup = this.rootView;
        if (viewGroup != null) {
            Context context = viewGroup.getContext();
            if (context == null) {
                return;
            }
            FloatingLinkController floatingLinkController = this.feedMaskController;
            if (floatingLinkController == null) {
                return;
            }
            View view2 = this.maskView;
            // The mask view is built once and reused; when new it fills the parent, is centred and
            // starts gone.
            if (view2 == null) {
                view2 = new View(context);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                layoutParams.gravity = 17;
                ViewHelper.setLayoutParams(view2, layoutParams);
                ViewHelper.setVisibility(8, view2);
            }
            this.maskView = view2;
            floatingLinkController.addView(view2, viewGroup);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
