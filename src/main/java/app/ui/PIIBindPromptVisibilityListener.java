/*
 * Hides the prompt fragment's icon and link text when the observed element shows, and restores
 * both when it hides; 0 and 8 match Android's View.VISIBLE and View.GONE.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.pii.PIIBindPromptFragment;

public final class PIIBindPromptVisibilityListener implements VisibilityListener20 {
    public final PIIBindPromptFragment fragment;

    public PIIBindPromptVisibilityListener(PIIBindPromptFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.ui.VisibilityListener20
    public final void onHide() {
        // The two ViewUtils5 calls take their arguments in opposite order: value first for the
        // icon, view first for the link.
        ViewUtils5.setVisibility(0, this.fragment.getIconView());
        ViewUtils5.setVisibility(this.fragment.getLinkText(), 0);
    }

    @Override // app.ui.VisibilityListener20
    public final void onShow() {
        ViewUtils5.setVisibility(8, this.fragment.getIconView());
        ViewUtils5.setVisibility(this.fragment.getLinkText(), 8);
    }
}
