/*
 * Declares what a list row exposes for multi-select: its checkbox, the wrapper host, the views to
 * shift and to hide, extra animators per mode, and slots for the running enter and exit sets.
 * MultiSelectAnimator reads these and writes the animator slots and the translation.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.List;

public interface MultiSelectViewHolder extends ViewHolderCallback2 {
    List<View> getAnimatedViews();

    TuxCheckBox getCheckBox();

    AnimatorSet getEnterAnimator();

    AnimatorSet getExitAnimator();

    List<Animator> getExtraAnimators(boolean inMultiSelectMode);

    List<View> getHideViews();

    MultiSelectHost getWrapperHolder();

    void refreshData(SelectableItem2<?> selectableItem);

    void updateSelectableItem(SelectableItem2<?> selectableItem);

    @Override
    void onHolderBound(SelectableItem2<?> selfViewModel);

    void setEnterAnimator(AnimatorSet animatorSet);

    void setExitAnimator(AnimatorSet animatorSet);

    void setTranslationX(float translationX);
}
