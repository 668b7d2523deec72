/*
 * Toggles an emoji input dialog between panel and keyboard input on click. Switching to keyboard
 * hides two child views and sets a drawable icon. Switching to panel shows them again and takes
 * the icon from a theme attribute. Each lookup goes through the dialog's current view and is
 * skipped when that view or the child is missing. Last, a ModeSwitchRunnable carrying the new mode
 * is posted on another child view, so it runs later rather than inside the click.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.badge.LiveSubscribeEmojiInputDialog;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class PanelToggleClickListener implements View.OnClickListener {
    public final LiveSubscribeEmojiInputDialog dialog;

    public PanelToggleClickListener(LiveSubscribeEmojiInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveSubscribeEmojiInputDialog liveSubscribeEmojiInputDialog = this.dialog;
        // Any mode other than PANEL switches to PANEL.
        if (liveSubscribeEmojiInputDialog.inputMode == InputMode.PANEL) {
            // The mode field changes first, so it reflects the new mode even when the dialog has
            // no view to update.
            liveSubscribeEmojiInputDialog.inputMode = InputMode.KEYBOARD;
            View view2 = liveSubscribeEmojiInputDialog.getView();
            View findViewById = view2 == null ? null : view2.findViewById(R.id.w_w);
            if (findViewById != null) {
                // The old visibility is captured before the change so the animator gets both
                // states, for example VISIBLE (0) to GONE (8).
                int visibility = findViewById.getVisibility();
                findViewById.setVisibility(8);
                VisibilityAnimator.animateVisibility(visibility, 8, findViewById);
            }
            View view3 = this.dialog.getView();
            View findViewById2 = view3 == null ? null : view3.findViewById(R.id.w_s);
            if (findViewById2 != null) {
                // This second view switches through ViewUtils2 without the visibility animator
                // used for the first.
                ViewUtils2.setVisibility(8, findViewById2);
            }
            View view4 = this.dialog.getView();
            LiveIconView liveIconView = view4 == null ? null : (LiveIconView) view4.findViewById(R.id.kdr);
            if (liveIconView != null) {
                liveIconView.setIcon(R.drawable.eu_);
            }
        } else {
            liveSubscribeEmojiInputDialog.inputMode = InputMode.PANEL;
            View view5 = liveSubscribeEmojiInputDialog.getView();
            View findViewById3 = view5 == null ? null : view5.findViewById(R.id.w_w);
            if (findViewById3 != null) {
                int visibility2 = findViewById3.getVisibility();
                // Mirrors the keyboard branch: the old state, for example GONE (8), goes to
                // VISIBLE (0).
                findViewById3.setVisibility(0);
                VisibilityAnimator.animateVisibility(visibility2, 0, findViewById3);
            }
            View view6 = this.dialog.getView();
            View findViewById4 = view6 == null ? null : view6.findViewById(R.id.w_s);
            if (findViewById4 != null) {
                ViewUtils2.setVisibility(0, findViewById4);
            }
            View view7 = this.dialog.getView();
            LiveIconView liveIconView2 = view7 == null ? null : (LiveIconView) view7.findViewById(R.id.kdr);
            if (liveIconView2 != null) {
                // Here the icon comes from a theme attribute, while the keyboard branch uses a
                // fixed drawable.
                liveIconView2.setIconAttr(R.attr.dqx);
            }
        }
        // Read after the toggle, so the runnable receives the mode just entered.
        InputMode inputMode = this.dialog.inputMode;
        View view8 = this.dialog.getView();
        View findViewById5 = view8 != null ? view8.findViewById(R.id.kci) : null;
        if (findViewById5 != null) {
            // Nothing is posted when the dialog has no view or this child is missing, leaving only
            // the changes above.
            HandlerHook.viewPost(findViewById5, new ModeSwitchRunnable(inputMode, this.dialog));
        }
    }
}
