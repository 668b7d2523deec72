/*
 * Handles a page change in the effect switch fragment by updating the selected effect type and
 * everything that depends on it. It checks the position, records the old and new types, toggles
 * the placeholder for props tabs, publishes the new type to view-model LiveData, closes the
 * previous duration record and starts a new one, notifies the selection callback, and toggles the
 * indicator. On a beauty-to-props switch it fades the host out and then scales the secondary view.
 * On a props-to-beauty switch it translates the secondary view, fades the host in, logs the entry
 * and notifies the panel provider. Each animation first cancels both stored animator sets.
 */
package app.ui;

import app.lambda.EffectAnimatorUpdateListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.AbsMultiGuestEffectViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestEffectSwitchFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class EffectPageChangeListener extends NoopPageChangeListener {

    public final MultiGuestEffectSwitchFragment switchFragment;

    public EffectPageChangeListener(MultiGuestEffectSwitchFragment switchFragment) {
        this.switchFragment = switchFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        int oldType;
        EffectAnimator effectSwitcher;

        // Positions outside the tab list, such as -1 or size(), return before any state changes.
        if (position < 0 || position >= this.switchFragment.getTabItems().size()) {
            return;
        }
        // The old type must be captured before selectedType is overwritten, because the transition
        // checks below compare the old type with the new one.
        oldType = this.switchFragment.selectedType;
        this.switchFragment.selectedType =
                ListProtector.get(this.switchFragment.getTabItems(), position).effectType;

        int newType = this.switchFragment.selectedType;
        // For any props tab, the placeholder is set VISIBLE (0) when checkCountdownEffectState
        // returns true and GONE (8) otherwise.
        if (EffectSwitchRules.isPropsType(newType)) {
            if (this.switchFragment.checkCountdownEffectState()) {
                View placeholder = this.switchFragment.placeholderView;
                if (placeholder != null) {
                    ViewUtils5.setVisibility(0, placeholder);
                }
            } else {
                View placeholder = this.switchFragment.placeholderView;
                if (placeholder != null) {
                    ViewUtils5.setVisibility(8, placeholder);
                }
            }
        }

        // Publishes the new type to observers of the view model's LiveData; skipped when the view
        // model or its LiveData is null.
        AbsMultiGuestEffectViewModel vm = this.switchFragment.viewModel;
        if (vm != null) {
            LiveData value = (LiveData) vm.effectLiveDataG.getValue();
            if (value != null) {
                ((MutableLiveData) value).setValue(this.switchFragment.selectedType);
            }
        }

        if (oldType != 1 && oldType != 2) {
            EffectSwitchRules.isPropsType(oldType);
        }

        // Types 1 and 2 are the beauty tabs.
        int currentType = this.switchFragment.selectedType;
        String category;
        // Duration-tracking label: beauty, props, or empty for any other type.
        if (currentType == 1 || currentType == 2) {
            category = "beauty";
        } else if (EffectSwitchRules.isPropsType(currentType)) {
            category = "props";
        } else {
            category = "";
        }
        // An empty tag stores only the new tag and leaves lastSwitchTime unchanged. Otherwise the
        // previous tag's duration since lastSwitchTime is reported before the tag and start time
        // are replaced. Example: moving from props to an unknown type reports props and stores an
        // empty tag, so the next switch only stores its tag.
        if (ChannelUtils.currentTag.length() == 0) {
            ChannelUtils.currentTag = category;
        } else {
            String prev = ChannelUtils.currentTag;
            ChannelUtils.reportDuration(ChannelUtils.lastSwitchTime, prev);
            ChannelUtils.currentTag = category;
            ChannelUtils.lastSwitchTime = System.currentTimeMillis();
        }

        // The value passed is the effect type, not the page position, and fromUser is always false
        // here.
        if (this.switchFragment.effectCallback != null) {
            EffectSelectionCallback2 callback = this.switchFragment.effectCallback;
            callback.onTabChanged(this.switchFragment.selectedType, false);
        }

        // The indicator is visible only on type 1 tabs; type 2, although it is also beauty, hides
        // it.
        int tabType = ListProtector.get(this.switchFragment.getTabItems(), position).effectType;
        if (tabType == 1) {
            LiveUtilsKt.setVisible(this.switchFragment.indicatorView);
        } else {
            LiveUtilsKt.setGone(this.switchFragment.indicatorView);
        }

        int currentTabType = ListProtector.get(this.switchFragment.getTabItems(), position).effectType;
        if (currentTabType == 4) {
            this.switchFragment.getClass();
        } else {
            this.switchFragment.getClass();
        }

        // Switching from beauty to props: hide the beauty controls.
        if ((oldType == 1 || oldType == 2) &&
                EffectSwitchRules.isPropsType(this.switchFragment.selectedType)) {
            if (this.switchFragment.checkCountdownEffectState()) {
                View placeholder = this.switchFragment.placeholderView;
                if (placeholder != null) {
                    ViewUtils5.setVisibility(0, placeholder);
                }
            } else {
                View placeholder = this.switchFragment.placeholderView;
                if (placeholder != null) {
                    ViewUtils5.setVisibility(8, placeholder);
                }
            }

            // The fragment's listener field holds the EffectAnimator that runs this transition;
            // when it is null, no animation runs, but the props log entry is still written.
            effectSwitcher = this.switchFragment.listener;
            if (effectSwitcher != null) {
                this.switchFragment.checkAndHideEffectViews();
                // Both stored sets are cancelled so that an earlier fade-in or exit cannot keep
                // changing alpha while this transition runs.
                if (effectSwitcher.exitAnimatorSet != null) {
                    AnimatorSet exit = effectSwitcher.exitAnimatorSet;
                    exit.cancel();
                }
                if (effectSwitcher.fadeInAnimatorSet != null) {
                    AnimatorSet fadeIn = effectSwitcher.fadeInAnimatorSet;
                    fadeIn.cancel();
                }
                AnimatorSet set = new AnimatorSet();
                ArrayList<Animator> animators = new ArrayList<>();
                View main = effectSwitcher.host;
                // Alpha is forced to 1 so the fade always starts fully opaque, even if an earlier
                // animation was cancelled midway.
                if (main != null) {
                    ViewAttachTracker.prepareView(main);
                    main.setAlpha(1.0F);
                }
                ValueAnimator alpha =
                        EffectAnimator.createAlphaAnimator(1.0F, 0.0F, effectSwitcher.host);
                // Only the fade-out gets the EffectAnimatorUpdateListener.
                alpha.addUpdateListener(new EffectAnimatorUpdateListener(effectSwitcher, 17));
                animators.add(alpha);
                View secondary = effectSwitcher.secondaryView;
                ValueAnimator scale = EffectAnimator.createScaleAnimator(secondary);
                animators.add(scale);
                // The fade-out runs first, then the scale of the secondary view; the set is stored
                // in fadeInAnimatorSet so the next switch can cancel it.
                set.playSequentially(animators);
                effectSwitcher.fadeInAnimatorSet = set;
                set.start();
            }

            // Writes a props entry with the fragment's data channel when the effect service
            // provides a sticker log manager.
            IEffectService service = ServiceLocator26.getService(IEffectService.class);
            LiveStickerLogManager logManager = service.getLiveMultiGuestStickerLogManager();
            if (logManager != null) {
                logManager.logEntry(
                        DataChannelFragmentFinder.getDataChannel(this.switchFragment),
                        "props");
            }
        }

        // Switching from props to beauty: show the beauty controls again.
        if (EffectSwitchRules.isPropsType(oldType)) {
            int newType2 = this.switchFragment.selectedType;
            // A props-to-props switch skips both this branch and the one above.
            if (newType2 == 1 || newType2 == 2) {
                View placeholder = this.switchFragment.placeholderView;
                if (placeholder != null) {
                    ViewUtils5.setVisibility(8, placeholder);
                }

                effectSwitcher = this.switchFragment.listener;
                if (effectSwitcher != null) {
                    this.switchFragment.checkAndHideEffectViews();
                    if (effectSwitcher.exitAnimatorSet != null) {
                        AnimatorSet exit = effectSwitcher.exitAnimatorSet;
                        exit.cancel();
                    }
                    if (effectSwitcher.fadeInAnimatorSet != null) {
                        AnimatorSet fadeIn = effectSwitcher.fadeInAnimatorSet;
                        fadeIn.cancel();
                    }
                    // The order is the reverse of the branch above: the secondary view is
                    // translated first, then the host fades in.
                    AnimatorSet set = new AnimatorSet();
                    ArrayList<Animator> animators = new ArrayList<>();
                    View secondary = effectSwitcher.secondaryView;
                    ValueAnimator translate =
                            EffectAnimator.createTranslateAnimator(secondary);
                    animators.add(translate);
                    View main = effectSwitcher.host;
                    // The host starts at alpha 0 and is made VISIBLE before the fade, so it
                    // appears gradually instead of at full opacity.
                    if (main != null) {
                        ViewAttachTracker.prepareView(main);
                        main.setAlpha(0.0F);
                    }
                    if (effectSwitcher.host != null) {
                        LevelAdjustBar host = effectSwitcher.host;
                        ViewVisibility4.setVisibility(0, host);
                    }
                    ValueAnimator alpha =
                            EffectAnimator.createAlphaAnimator(0.0F, 1.0F, effectSwitcher.host);
                    animators.add(alpha);
                    set.playSequentially(animators);
                    // Stored in exitAnimatorSet, which both branches cancel on the next switch.
                    effectSwitcher.exitAnimatorSet = set;
                    set.start();
                }

                IEffectService service = ServiceLocator26.getService(IEffectService.class);
                LiveStickerLogManager logManager = service.getLiveMultiGuestStickerLogManager();
                if (logManager != null) {
                    logManager.logEntry(
                            DataChannelFragmentFinder.getDataChannel(this.switchFragment),
                            "beauty");
                }

                // Only the props-to-beauty transition calls onPanelShown from this listener.
                if (this.switchFragment.effectProvider != null) {
                    EffectPanelCallback provider = this.switchFragment.effectProvider;
                    provider.onPanelShown();
                }
            }
        }
    }
}
