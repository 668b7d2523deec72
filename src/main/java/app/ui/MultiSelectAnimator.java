/*
 * Moves a list row into and out of multi-select mode, either by snapping views to their final
 * state or by playing an animator set. updateViewByRuleData is the entry point. It compares the
 * item's requested mode with the host's recorded mode and with any enter or exit animation stored
 * on the holder, and cancels the animation for the opposite direction. It then animates when the
 * item is switching mode, and otherwise sets positions, alpha and checkbox state directly.
 * playAnimation builds the set and stores it on the holder, and translateViews shifts views by a
 * pixel offset mirrored for right-to-left layouts.
 */
package app.ui;

import Y.AUListenerS249S0100000_14;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.List;

public final class MultiSelectAnimator {
    /**
     * Shifts each non-null view by dp, negated in right-to-left layouts, and reports each
     * resulting translation to the holder in turn, so the holder ends with the last view's value.
     * Example: views [A, null] with dp 40, left-to-right, first report A's translation and then 0
     * for the null, leaving the holder at 0.
     */
    public static void translateViews(MultiSelectViewHolder vh, List<? extends View> animatedViews, float dp) {
        for (View view : animatedViews) {
            float translationX;
            // In RTL layouts the views move in the opposite direction
            if (RtlUtils4.isRtl(ViewHelper3.appContext)) {
                if (view == null) {
                    translationX = 0.0f;
                } else {
                    ViewUtils5.translateX(view, -dp);
                    translationX = view.getTranslationX();
                }
            } else if (view == null) {
                translationX = 0.0f;
            } else {
                ViewUtils5.translateX(view, dp);
                translationX = view.getTranslationX();
            }
            vh.setTranslationX(translationX);
        }
    }

    public static void playAnimation(final MultiSelectViewHolder vh, final SelectableItem2<?> data) {
        TuxCheckBox checkBox;
        final boolean entering = data.isInMultiSelectMode();
        if (entering) {
            View checkBox2 = vh.getCheckBox();
            if (checkBox2 != null) {
                // Before entering, the checkbox is placed 40dp toward the start edge (negative X
                // left-to-right, positive right-to-left), so the entering animation begins from
                // that offset.
                float translationX = RtlUtils4.isRtl(ViewHelper3.appContext) ? DpConverter2.dpToPx(40) : -DpConverter2.dpToPx(40);
                ViewAttachTracker.prepareView(checkBox2);
                checkBox2.setTranslationX(translationX);
            }
        }
        // Each playTogether call adds animators with no ordering against those already added, so
        // every animator in the set starts at once when the set starts.
        AnimatorSet animatorSet = new AnimatorSet();
        // The checkbox animates only when the item allows selection; for a non-selectable item it
        // stays where it is.
        if (data.getEnableSelect() && (checkBox = vh.getCheckBox()) != null) {
            animatorSet.playTogether(MultiSelectAnimationType.CHECKBOX_TRANSLATION.createAnimator$awemenotice_api_release(checkBox, data.isInMultiSelectMode(), null));
        }
        boolean curMode = data.isInMultiSelectMode();
        List<View> animatedViews = vh.getAnimatedViews();
        if (animatedViews != null) {
            Iterator<View> it = animatedViews.iterator();
            while (it.hasNext()) {
                ValueAnimator animator = MultiSelectAnimationType.NORMAL_TRANSLATION.createAnimator$awemenotice_api_release(it.next(), curMode, null);
                animator.addUpdateListener(new AUListenerS249S0100000_14(vh, 10));
                animatorSet.playTogether(animator);
            }
        }
        // The holder may supply its own animators for the target mode; a null list adds none.
        List<Animator> customAnims = vh.getExtraAnimators(curMode);
        if (customAnims != null) {
            Iterator<Animator> it2 = customAnims.iterator();
            while (it2.hasNext()) {
                animatorSet.playTogether(it2.next());
            }
        }
        List<View> hiddenViews = vh.getHideViews();
        if (hiddenViews != null) {
            Iterator<View> it3 = hiddenViews.iterator();
            while (it3.hasNext()) {
                View view = it3.next();
                // Each hidden view gets two animators, a translation and a HIDE animator, running
                // together on the same view.
                animatorSet.playTogether(MultiSelectAnimationType.NORMAL_TRANSLATION.createAnimator$awemenotice_api_release(view, data.isInMultiSelectMode(), null));
                animatorSet.playTogether(MultiSelectAnimationType.HIDE.createAnimator$awemenotice_api_release(view, data.isInMultiSelectMode(), null));
            }
        }
        // A non-selectable item animates its wrapper with GRADIENT, which is given null when there
        // is no host or wrapper. A selectable item instead has its wrapper alpha reset to full at
        // once.
        if (!data.getEnableSelect()) {
            MultiSelectHost wrapperHolder = vh.getWrapperHolder();
            animatorSet.playTogether(MultiSelectAnimationType.GRADIENT.createAnimator$awemenotice_api_release(wrapperHolder != null ? wrapperHolder.getWrapper() : null, data.isInMultiSelectMode(), null));
        } else {
            MultiSelectHost wrapperHolder2 = vh.getWrapperHolder();
            if (wrapperHolder2 != null) {
                ViewGroup wrapper = wrapperHolder2.getWrapper();
                if (wrapper != null) {
                    ViewUtils5.setAlpha(wrapper, 1.0f);
                }
            }
        }
        boolean listenerMode = data.isInMultiSelectMode();
        animatorSet.addListener(new TransitionAnimatorListener(listenerMode, vh, data, listenerMode, data, listenerMode, data));
        if (entering) {
            vh.setEnterAnimator(animatorSet);
        } else {
            vh.setExitAnimator(animatorSet);
        }
        animatorSet.start();
    }

    public static void updateViewByRuleData(MultiSelectViewHolder vh, SelectableItem2<?> data) {
        ViewGroup wrapper;
        Boolean multiSelectMode = null;
        // Logs the item's flags, whether an enter or exit animator is still stored, and the host's
        // recorded mode before any change; null stands for a missing item or host.
        StringBuilder builder = StringBuilderUtils.newBuilder().append("updateViewByRuleData, vh: ").append(vh.getClass().getSimpleName()).append('/').append(System.identityHashCode(vh)).append(", data: isInMultiSelectMode=").append(data != null ? Boolean.valueOf(data.isInMultiSelectMode()) : null).append(", isSwitchingMode=").append(data != null ? Boolean.valueOf(data.isSwitchingMode()) : null).append(", enableSelect=").append(data != null ? Boolean.valueOf(data.getEnableSelect()) : null).append(", isSelected=").append(data != null ? Boolean.valueOf(data.isSelected()) : null).append(", has onSelect=").append((data != null ? data.getOnSelect() : null) != null).append("; UI: isPlayingAnimationForEnter=").append(vh.getEnterAnimator() != null).append(", isPlayingAnimationForExit:=").append(vh.getExitAnimator() != null).append(", isMultiSelectMode=");
        MultiSelectHost wrapperHolder2 = vh.getWrapperHolder();
        if (wrapperHolder2 != null) {
            multiSelectMode = Boolean.valueOf(wrapperHolder2.isMultiSelectMode());
        }
        StringBuilderUtils.logBuilder(builder.append(multiSelectMode));
        // The exit path is taken for a null item as well as for an item outside multi-select mode.
        // Any stored enter animation is cancelled and cleared first, so it does not keep playing
        // during the exit.
        if (data == null || !data.isInMultiSelectMode()) {
            AnimatorSet enterAnimator = vh.getEnterAnimator();
            if (enterAnimator != null) {
                enterAnimator.cancel();
            }
            vh.setEnterAnimator(null);
            MultiSelectHost wrapperHolder3 = vh.getWrapperHolder();
            // Work is needed only when there is no host, when the host still records multi-select,
            // or when the item is switching. Example: host mode false and item not switching skips
            // to the final return with no change.
            if (wrapperHolder3 == null || wrapperHolder3.isMultiSelectMode() || (data != null && data.isSwitchingMode())) {
                // A stored exit animation is left to finish; only the checkbox check state and
                // host mode below are updated.
                if (vh.getExitAnimator() == null) {
                    if (data != null && data.isSwitchingMode()) {
                        playAnimation(vh, data);
                    } else {
                        MultiSelectHost wrapperHolder4 = vh.getWrapperHolder();
                        if (wrapperHolder4 == null || wrapperHolder4.isMultiSelectMode()) {
                            // Snaps to the normal layout without animation: checkbox GONE (8),
                            // wrapper and hidden views at full alpha, and shifted views back to
                            // zero offset.
                            float dp = 0.0f;
                            TuxCheckBox checkBox2 = vh.getCheckBox();
                            if (checkBox2 != null) {
                                ViewUtils5.setVisibility(checkBox2, 8);
                            }
                            MultiSelectHost wrapperHolder5 = vh.getWrapperHolder();
                            if (wrapperHolder5 != null && (wrapper = wrapperHolder5.getWrapper()) != null) {
                                ViewUtils5.setAlpha(wrapper, 1.0f);
                            }
                            List<View> animatedViews2 = vh.getAnimatedViews();
                            if (animatedViews2 != null) {
                                translateViews(vh, animatedViews2, 0.0f);
                            }
                            List<View> hiddenViews = vh.getHideViews();
                            if (hiddenViews != null) {
                                Iterator<View> it = hiddenViews.iterator();
                                while (it.hasNext()) {
                                    View view = it.next();
                                    if (view != null) {
                                        ViewUtils5.setViewAlpha(view, 1.0f);
                                    }
                                }
                            }
                            List<View> animatedViews3 = vh.getHideViews();
                            if (animatedViews3 != null) {
                                translateViews(vh, animatedViews3, dp);
                            }
                        }
                    }
                }
                // Unchecking and clearing the host's mode happen whether the row animated, snapped
                // or already had an exit running.
                TuxCheckBox checkBox3 = vh.getCheckBox();
                if (checkBox3 != null) {
                    checkBox3.setChecked(false);
                }
                MultiSelectHost wrapperHolder6 = vh.getWrapperHolder();
                if (wrapperHolder6 != null) {
                    wrapperHolder6.setMultiSelectMode(false);
                    return;
                }
                return;
            }
            return;
        }
        // Enter path: any stored exit animation is cancelled and cleared so it stops before the
        // row moves into the mode.
        AnimatorSet exitAnimator = vh.getExitAnimator();
        if (exitAnimator != null) {
            exitAnimator.cancel();
        }
        vh.setExitAnimator(null);
        // With an enter animation already stored, positions are left alone and only the check
        // state and host mode are refreshed. Animating needs both isSwitchingMode and
        // getDisplayInMultiSelectMode; otherwise the row snaps.
        if (vh.getEnterAnimator() == null) {
            if (data.isSwitchingMode() && data.getDisplayInMultiSelectMode()) {
                playAnimation(vh, data);
            } else {
                TuxCheckBox checkBox4 = vh.getCheckBox();
                if (checkBox4 != null) {
                    ViewUtils5.setVisibility(checkBox4, 0);
                }
                View checkBox5 = vh.getCheckBox();
                if (checkBox5 != null) {
                    // Snaps to the selection layout: checkbox VISIBLE at zero offset, content and
                    // hidden views moved 40dp (mirrored by translateViews), and hidden views made
                    // transparent.
                    float translationX = DpConverter2.dpToPx(0);
                    ViewAttachTracker.prepareView(checkBox5);
                    checkBox5.setTranslationX(translationX);
                }
                MultiSelectHost wrapperHolder7 = vh.getWrapperHolder();
                if (wrapperHolder7 != null && (wrapper = wrapperHolder7.getWrapper()) != null) {
                    // XOR with true negates enableSelect, so a non-selectable item is drawn at 0.5
                    // alpha and a selectable one at 1.0.
                    ViewUtils5.setAlpha(wrapper, data.getEnableSelect() ^ true ? 0.5f : 1.0f);
                }
                List<View> animatedViews4 = vh.getAnimatedViews();
                if (animatedViews4 != null) {
                    translateViews(vh, animatedViews4, DpConverter2.dpToPx(40));
                }
                List<View> animatedViews5 = vh.getHideViews();
                if (animatedViews5 != null) {
                    translateViews(vh, animatedViews5, DpConverter2.dpToPx(40));
                }
                List<View> hiddenViews2 = vh.getHideViews();
                if (hiddenViews2 != null) {
                    Iterator<View> it2 = hiddenViews2.iterator();
                    while (it2.hasNext()) {
                        View view2 = it2.next();
                        if (view2 != null) {
                            ViewUtils5.setViewAlpha(view2, 0.0f);
                        }
                    }
                }
            }
        }
        TuxCheckBox checkBox6 = vh.getCheckBox();
        if (checkBox6 != null) {
            // The checkbox mirrors the item's selection, and the host is marked as in multi-select
            // so the next call sees that the row has already entered.
            checkBox6.setChecked(data.isSelected());
        }
        MultiSelectHost wrapperHolder8 = vh.getWrapperHolder();
        if (wrapperHolder8 != null) {
            wrapperHolder8.setMultiSelectMode(true);
        }
    }
}
