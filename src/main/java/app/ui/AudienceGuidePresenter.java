/*
 * Drives the apply-guide overlay for audience members in a voice room with no guests. bindView
 * stores the root element and finds the apply-guide ability through the channel's ability manager,
 * and setVisibleWithAnimation then relies on both. A looping show inflates the guide container
 * once and sizes its seat, apply and tip views to the root's seat and apply views, then starts a
 * highlight animator. A non-looping show only plays a hide animator on the root apply view, and
 * hiding sets the container to GONE. updateGuidance, prepare and onDetach do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.ApplyGuideViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.IApplyGuideAbility;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AudienceGuidePresenter implements GuidePresenter2 {
    public final DataChannel channel;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Stays null until the first looping show, or when the stub inflates to another view type.
     */
    public ApplyGuideContainer container;
    public LayoutBizViewElement rootElement;
    /**
     * Null when the channel has no ability manager or the manager has no apply-guide ability; then
     * no animator is ever created.
     */
    public IApplyGuideAbility guideAbility;

    public AudienceGuidePresenter(VoiceNoGuestBizViewElement voiceNoGuestBizViewElement, DataChannel channel) {
        this.channel = channel;
        this.lifecycleOwner = voiceNoGuestBizViewElement;
    }

    /**
     * Must run before setVisibleWithAnimation, or every branch there finds null views and ability
     * and does nothing.
     */
    @Override
    public void bindView(LayoutBizViewElement view) {
        rootElement = view;
        ChannelAbilityManager abilityManager = (ChannelAbilityManager) channel.getData(AbilityManagerChannel.class);
        guideAbility = abilityManager != null
                ? AbilityUtils.findAbility(abilityManager, IApplyGuideAbility.class, null) : null;
    }

    @Override
    public void updateGuidance(GuidenceInfo info) {
    }

    @Override
    public void prepare(Function0 onStart, Function1 onAnimator) {
    }

    /**
     * onStart is never called here; onAnimator receives the animator before start so the caller
     * sees it first.
     */
    @Override
    public void setVisibleWithAnimation(Function0 onStart, Function1 onAnimator, boolean visible, boolean loop) {
        if (visible) {
            ApplyGuideContainer applyGuideContainer;
            View stubView;
            View inflatedView;
            // A non-looping show leaves the container untouched and returns without animating if
            // no hide animator could be made.
            if (!loop) {
                View root = rootElement;
                View rootApplyView = root != null ? root.findViewById(R.id.gon) : null;
                Animator agreeApplyGuideAnimator = null;
                IApplyGuideAbility ability = guideAbility;
                if (ability != null) {
                    ApplyGuideViewModel viewModel = ability.getViewModel();
                    AnimationPresenter guideData = viewModel != null ? viewModel.getGuideData() : null;
                    if (guideData != null) {
                        agreeApplyGuideAnimator = guideData.createHideAnimator(rootApplyView, null);
                    }
                }
                if (agreeApplyGuideAnimator != null) {
                    if (onAnimator != null) {
                        onAnimator.invoke(agreeApplyGuideAnimator);
                    }
                    agreeApplyGuideAnimator.start();
                    return;
                }
                return;
            }
            // A ViewStub can only be inflated once, so the inflated container is cached and reused
            // on later shows.
            if (this.container == null) {
                View root = rootElement;
                // Any missing view or type mismatch leaves the container null, which skips the
                // sizing block below.
                ApplyGuideContainer inflatedContainer = (root == null || (stubView = root.findViewById(R.id.gnf)) == null || !(stubView instanceof ViewStub) || (inflatedView = ((ViewStub) stubView).inflate()) == null || !(inflatedView instanceof ApplyGuideContainer)) ? null : (ApplyGuideContainer) inflatedView;
                this.container = inflatedContainer;
            }
            ApplyGuideContainer shownContainer = this.container;
            if (shownContainer != null) {
                int visibility = shownContainer.getVisibility();
                // 0 is View.VISIBLE; the previous visibility is passed so the monitor sees the
                // transition.
                shownContainer.setVisibility(0);
                VisibilityMonitor.onVisibilityChanged(visibility, 0, shownContainer);
            }
            View root = rootElement;
            View rootApplyView = root != null ? root.findViewById(R.id.gon) : null;
            View rootSeatView = root != null ? root.findViewById(R.id.gnm) : null;
            ApplyGuideContainer containerForSeat = this.container;
            View guideSeatView = containerForSeat != null ? containerForSeat.findViewById(R.id.j15) : null;
            ApplyGuideContainer containerForApply = this.container;
            View guideApplyView = containerForApply != null ? containerForApply.findViewById(R.id.go3) : null;
            ApplyGuideContainer containerForTip = this.container;
            TextView guideTipView = containerForTip != null ? (TextView) containerForTip.findViewById(R.id.gor) : null;
            // Sizes are read from the root views now, so they are 0 if those views have not been
            // laid out yet.
            if (this.container != null) {
                applyGuideContainer = this.container;
                // The container width copies the root seat width, or 0 without that view. For
                // example, a 120 px seat gives a 120 px container.
                int containerWidth = rootSeatView != null ? rootSeatView.getWidth() : 0;
                ViewGroup.LayoutParams containerParams = applyGuideContainer.getLayoutParams();
                containerParams.width = containerWidth;
                ViewUtils5.applyLayoutParams(applyGuideContainer, containerParams);
                if (guideSeatView != null) {
                    GuideViewUtils.setSize(rootSeatView != null ? rootSeatView.getWidth() : 0, rootSeatView != null ? rootSeatView.getHeight() : 0, guideSeatView);
                }
                // Integer halving gives a circular radius, for example 121 px wide gives 60.
                applyGuideContainer.setRadius((rootSeatView != null ? rootSeatView.getWidth() : 0) / 2);
                if (guideApplyView != null) {
                    GuideViewUtils.setSize(rootApplyView != null ? rootApplyView.getWidth() : 0, rootApplyView != null ? rootApplyView.getHeight() : 0, guideApplyView);
                }
                if (guideTipView != null) {
                    ViewGroup.LayoutParams layoutParams = guideTipView.getLayoutParams();
                    // Places the tip below the seat at seat height plus 3 dp, for example 120 + 6
                    // = 126 px at density 2. The cast requires GuideTextLayoutParams to be margin
                    // params.
                    if (layoutParams != null && (layoutParams instanceof GuideTextLayoutParams)) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = (rootSeatView != null ? rootSeatView.getHeight() : 0) + ((int) DisplayUtils3.dpToPx(3.0f));
                    }
                }
            }
            Animator withAnimation = null;
            IApplyGuideAbility ability = guideAbility;
            if (ability != null) {
                ApplyGuideViewModel viewModel = ability.getViewModel();
                AnimationPresenter guideData = viewModel != null ? viewModel.getGuideData() : null;
                if (guideData != null) {
                    // Any of the three views may be null here when the container was never
                    // inflated.
                    withAnimation = guideData.createHighlightAnimator(guideApplyView, rootApplyView, guideTipView, true, null);
                }
            }
            if (withAnimation != null) {
                if (onAnimator != null) {
                    onAnimator.invoke(withAnimation);
                }
                withAnimation.start();
                return;
            }
            return;
        }
        // 8 is View.GONE; hiding before any looping show does nothing.
        ApplyGuideContainer hiddenContainer = this.container;
        if (hiddenContainer != null) {
            int visibility = hiddenContainer.getVisibility();
            hiddenContainer.setVisibility(8);
            VisibilityMonitor.onVisibilityChanged(visibility, 8, hiddenContainer);
        }
    }

    @Override
    public void onDetach() {
    }
}
