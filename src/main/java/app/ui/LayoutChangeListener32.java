/*
 * Handles layout changes for five owners chosen by kind: a disclaimer view, a recharge panel, a
 * feed panel, a profile bio editor and a share sticker view. The disclaimer and bio handlers run
 * once and then unregister themselves. The other three run on every layout pass and skip passes
 * whose bounds or size did not change.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.wallet.infrastructure.view.WalletUSDisclaimerView;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.panels.CampaignRechargePanel;
import com.ss.android.ugc.aweme.kids.commonfeed.panel.BaseFeedPanel;
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioAssem;
import com.ss.android.ugc.tiktok.lite.R;

public class LayoutChangeListener32 implements View.OnLayoutChangeListener {

    public Object owner;

    // Selects which of the layout handlers below this instance runs.
    public final int kind;

    public LayoutChangeListener32(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                onLayoutChangeDisclaimer(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 1:
                onLayoutChangePanel(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 2:
                onLayoutChangeFeed(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 3:
                onLayoutChangeBio(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 4:
                onLayoutChangeStickers(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }

    /**
     * Removes itself first, so this runs on one layout only. 8 is View.GONE: the close button is
     * hidden when the agreement text fits in two lines or fewer, and otherwise the layout
     * transition is applied.
     */
    public static final void onLayoutChangeDisclaimer(LayoutChangeListener32 $outerThis, View disclaimerView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        disclaimerView.removeOnLayoutChangeListener($outerThis);
        if (((WalletUSDisclaimerView) $outerThis.owner).agreementText.getLineCount() <= 2) {
            ViewUtils5.setViewVisibility(((WalletUSDisclaimerView) $outerThis.owner).closeButton, 8);
        } else {
            ((WalletUSDisclaimerView) $outerThis.owner).applyLayoutTransition();
        }
    }

    /**
     * Skips passes that keep both width and height. For example, moving from 0..100 to 10..110
     * keeps width 100 and is ignored.
     */
    public static final void onLayoutChangePanel(LayoutChangeListener32 $outerThis, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (
                (right - left == oldRight - oldLeft)
                        && (bottom - top == oldBottom - oldTop)) {
            return;
        }

        // True only when the old bounds had positive width and height, meaning the view had been
        // laid out before. On a first layout the old bounds are all zero, so it stays false.
        boolean heightChanged = false;
        if (!(oldRight > oldLeft && oldBottom > oldTop)) {
            heightChanged = false;
        } else {
            heightChanged = true;
        }

        if (v == null) {
            return;
        }

        // A view that has not yet been measured reports a height of 0, so the screen height is
        // used instead.
        int panelHeight = v.getHeight();
        if (panelHeight <= 0) {
            panelHeight = DisplayUtils3.getScreenHeight();
        }

        // Child s7e is laid out again only when adjustPanelHeight returns false and the view had
        // earlier bounds.
        if (!CampaignRechargePanel.adjustPanelHeight(panelHeight, v) && heightChanged) {
            View findViewById = v.findViewById(R.id.s7e);
            if (findViewById != null) {
                findViewById.requestLayout();
            }
        }
    }

    public static final void onLayoutChangeFeed(LayoutChangeListener32 $outerThis, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unlike the panel and sticker handlers, this one compares edges, so a move without any
        // size change still triggers adaptation.
        if (left == oldLeft && top == oldTop && bottom == oldBottom && right == oldRight) {
            return;
        }
        ((BaseFeedPanel) $outerThis.owner).adaptation();
    }

    public static final void onLayoutChangeBio(LayoutChangeListener32 $outerThis, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // translateOnFocus also acts as a run-once guard. The first pass sizes the target child to
        // the anchor's height, sets the flag and removes this listener from anchorView, so later
        // passes do nothing.
        if (!((ProfileEditBioAssem) $outerThis.owner).translateOnFocus) {
            // The experiment flag picks which child is sized, g_v or g_u. A null view or a missing
            // child skips the sizing, but the flag is still set.
            if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {

                View findViewById;
                if (v != null && (findViewById = v.findViewById(R.id.g_v)) != null) {

                    ViewLayoutUtils.adjustForHeight(((ProfileEditBioAssem) $outerThis.owner).anchorView.getHeight(), findViewById);
                }
            } else {
                View findViewById2;
                if (v != null && (findViewById2 = v.findViewById(R.id.g_u)) != null) {

                    ViewLayoutUtils.adjustForHeight(((ProfileEditBioAssem) $outerThis.owner).anchorView.getHeight(), findViewById2);
                }
            }
            ((ProfileEditBioAssem) $outerThis.owner).translateOnFocus = true;
            if (v != null) {
                v.setScrollContainer(true);
            }

            View anchorView = ((ProfileEditBioAssem) $outerThis.owner).anchorView;

            anchorView.removeOnLayoutChangeListener($outerThis);
        }
    }

    /**
     * Uses the same size-only filter as the panel handler: moves that keep width and height do not
     * update the layout.
     */
    public static final void onLayoutChangeStickers(LayoutChangeListener32 $outerThis, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if ((right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop)) {
            Logger26.info("LiveShareSticker", "layout change");
            ((LiveShareStickerView2) $outerThis.owner).updateLayout();
        }
    }
}
