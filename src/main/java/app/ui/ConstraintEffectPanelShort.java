/*
 * EffectAnimator variant for the shorter effect panel. Its constructor forwards the shared views
 * to the superclass, keeps the extra icon and container views, caps the constraint layout at 80%
 * of the screen height, and builds a height-change listener over the content view. panelAnimator
 * and panelHeight start as null and 0. PanelFadeEndListener reads the inherited panelView of this
 * class to set a final height when an animation ends.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class ConstraintEffectPanelShort extends EffectAnimator {

    public final LayoutHeightChangeListener layoutChangeListener;
    public final View anchorView;
    public Animator panelAnimator;
    public final View closeIcon;
    public final View backgroundView;
    public final ConstraintLayout panelLayout;
    public int panelHeight;
    public final View hostView;
    public final View micIcon;

    public ConstraintEffectPanelShort(LevelAdjustBar backgroundView, ViewGroup topView,
                                      ViewGroup panelView, View dividerView,
                                      ConstraintLayout panelLayout, View closeIcon,
                                      ViewGroup titleView, ViewGroup contentView,
                                      FrameLayout dividerContainer, View backgroundContainer,
                                      View containerView, LiveIconView iconView,
                                      MicVolumeIconView micIconView) {
        // The superclass receives the background bar, top, panel, divider, title, content and
        // divider-container views; the rest are stored here, with closeIcon kept as anchorView and
        // iconView kept as closeIcon.
        super(backgroundView, topView, panelView, dividerView,
                titleView, contentView, dividerContainer);
        this.panelLayout = panelLayout;
        this.anchorView = closeIcon;
        this.hostView = backgroundContainer;
        this.backgroundView = containerView;
        this.closeIcon = iconView;
        this.micIcon = micIconView;
        if (panelLayout instanceof ConstraintLayout && panelLayout != null) {
            // Example: on a 2000-pixel-tall screen the maximum height is 1600; the int cast
            // truncates any fraction.
            panelLayout.setMaxHeight((int) (DisplayUtils3.getScreenHeight() * 0.8));
        }
        // Watches contentView with dividerView and flag 1; the tall panel passes flag 0 instead.
        this.layoutChangeListener =
                new LayoutHeightChangeListener(contentView, this, dividerView, 1);
    }
}
