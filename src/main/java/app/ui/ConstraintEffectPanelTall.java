/*
 * EffectAnimator variant for the taller effect panel. Its constructor forwards the shared views to
 * the superclass, keeps the extra views, caps the constraint layout at 90% of the screen height,
 * and builds a height-change listener over the hostView parameter. attachLayoutListener later
 * registers that listener on the inherited topPanel, and only when the multi-guest room layout
 * check passes. PanelAnimationEndListener uses the panelView of this class to apply a final height
 * after an animation.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class ConstraintEffectPanelTall extends EffectAnimator {

    public final View anchorView;
    public Animator panelAnimator;
    public final View backgroundView;
    public final View hostView;
    public final ConstraintLayout panelLayout;
    public final View closeIcon;
    public final View titleView;
    public final View dividerView;
    public final LayoutHeightChangeListener layoutChangeListener;

    public ConstraintEffectPanelTall(LevelAdjustBar backgroundView, ViewGroup topView,
                                     ViewGroup panelView, View dividerView,
                                     ConstraintLayout panelLayout, View closeIcon,
                                     ViewGroup titleView, ViewGroup hostView,
                                     TitleTextView contentView, FrameLayout dividerContainer,
                                     View backgroundContainer, View containerView,
                                     LiveIconView iconView, View dividerView2) {
        // The ViewGroup hostView parameter goes to the superclass as content; the hostView field
        // below is filled from backgroundContainer instead.
        super(backgroundView, topView, panelView, dividerView,
                titleView, hostView, dividerContainer);
        this.panelLayout = panelLayout;
        this.anchorView = closeIcon;
        this.titleView = contentView;
        this.hostView = backgroundContainer;
        this.backgroundView = containerView;
        this.closeIcon = iconView;
        this.dividerView = dividerView2;
        if (panelLayout instanceof ConstraintLayout && panelLayout != null) {
            // Example: on a 2000-pixel-tall screen the maximum height is 1800.
            panelLayout.setMaxHeight((int) (DisplayUtils3.getScreenHeight() * 0.9));
        }
        // Watches the hostView parameter, not the field of the same name, with dividerView and
        // flag 0.
        this.layoutChangeListener =
                new LayoutHeightChangeListener(hostView, this, dividerView, 0);
    }

    /**
     * Registers the height listener on topPanel, which is inherited from EffectAnimator; nothing
     * is registered without a room layout or when topPanel is null.
     */
    public final void attachLayoutListener() {
        MultiGuestManagerProvider.get();
        if (!MultiGuestManager.hasRoomLayout()) {
            return;
        }
        View view = this.topPanel;
        if (view != null) {
            view.addOnLayoutChangeListener(this.layoutChangeListener);
        }
    }
}
