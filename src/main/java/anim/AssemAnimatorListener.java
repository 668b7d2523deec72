/*
 * Routes Animator callbacks to one of several UI components, chosen by an integer tag fixed at
 * construction; the untyped target is cast to whatever type that tag expects. Cancel, start and
 * end each switch on the same tag, so one tag pairs its behaviour across phases. Tags 3 and 4 lock
 * the play and pause icons at start and release them at end. Tags 11 and 12 show the top bar at
 * start and mark it hidden at end. Tag 10 applies one text colour attribute at start and switches
 * back on end or cancel. A tag with no case in a callback falls back to the adapter's default.
 */
package anim;

import app.ui.AnimState;
import app.ui.CommentFadeAnimator;
import app.ui.GuideAnimationView;
import app.ui.InvalidatableView;
import app.ui.LiveDataUtils2;
import app.ui.ScreenUtils10;
import app.ui.ShimmerTextView2;
import app.ui.ViewAttachTracker;
import app.ui.ViewImageUtils;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerGuideAssem;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.input.BulletinEditEventGamePlayAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinFullScreenTopBarAssem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemEditPageConfig;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;

public class AssemAnimatorListener extends AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance runs
    public final int tag;
    /**
     * Receiver of the callbacks; its runtime type must match the tag, because each case casts it
     * unchecked and a mismatch throws ClassCastException only when that callback fires.
     */
    public Object target;

    /**
     * Nothing here checks that target and tag belong together, so a wrong pairing shows up only
     * when a callback runs.
     */
    public AssemAnimatorListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Android's Animator.cancel() delivers onAnimationEnd after onAnimationCancel, so a cancelled
     * animation with tag 1 or 7 reaches the Runnable from both callbacks.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        switch (this.tag) {
            case 6:
                super.onAnimationCancel(animation);
                ((VideoMusicCoverAssem) this.target).onCoverAnimationCancel();
                break;
            case 7:
                super.onAnimationCancel(animation);
                ((Runnable) this.target).run();
                break;
            case 1:
                super.onAnimationCancel(animation);
                ((Runnable) this.target).run();
                break;
            case 8:
                // Tag 8 strips the listeners from every child of the fade set so none of them fire
                // after the cancel, then puts the view back to full opacity; unlike the other
                // cases it does not call the adapter's super method.
                AnimatorSet animatorSet = ((CommentFadeAnimator) this.target).animatorSet;
                Object mView = null;
                if (animatorSet != null) {
                    ArrayList<Animator> childAnimations = animatorSet != null ? animatorSet.getChildAnimations() : null;
                    if (childAnimations != null) {
                        Iterator<Animator> it = childAnimations.iterator();
                        while (it.hasNext()) {
                            ((Animator) it.next()).removeAllListeners();
                        }
                    }
                }
                // The view reset and alpha restore run even when animatorSet is null, and setAlpha
                // needs targetView to be non-null.
                mView = ((CommentFadeAnimator) this.target).targetView;
                ViewAttachTracker.resetView((View) mView);
                ((View) mView).setAlpha(1.0f);
                break;
            case 9:
                super.onAnimationCancel(animation);
                // Unlike case 8, this path does not null-check animatorSet, so AnimState must
                // already hold its set when the cancel arrives.
                Iterator<Animator> it2 = ((AnimState) this.target).animatorSet.getChildAnimations().iterator();
                while (it2.hasNext()) {
                    ((Animator) it2.next()).removeAllListeners();
                }
                // Same restore as tag 8: reset the tracked view state, then set alpha to 1 so a
                // fade stopped midway does not leave the view partly transparent.
                View view = ((AnimState) this.target).view;
                ViewAttachTracker.resetView(view);
                view.setAlpha(1.0f);
                break;
            case 10:
                super.onAnimationCancel(animation);
                ((ShimmerTextView2) this.target).setTextColorRes(R.attr.a0u);
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    /**
     * Start handling prepares views before the animation's first frame; tags 3 and 4, and tags 11
     * and 12, run identical start code and differ only in their end callbacks.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (this.tag) {
            // Both icons are made unclickable first so taps during the transition are ignored,
            // then both are rebound: play to the active icon URL and pause to the inactive one; a
            // null pageConfig binds null to both.
            case 3:
                ((BulletinEditEventGamePlayAssem) this.target).getPlayIconView().setClickable(false);
                ((BulletinEditEventGamePlayAssem) this.target).getPauseIconView().setClickable(false);
                ScreenUtils10.setVisibility(0, ((BulletinEditEventGamePlayAssem) this.target).getPauseIconView());
                ScreenUtils10.setVisibility(0, ((BulletinEditEventGamePlayAssem) this.target).getPlayIconView());
                TuxIconView playIconView = ((BulletinEditEventGamePlayAssem) this.target).getPlayIconView();
                BulletinItemEditPageConfig bulletinItemEditPageConfig = ((BulletinEditEventGamePlayAssem) this.target).pageConfig;
                ViewImageUtils.bindIcon(playIconView, bulletinItemEditPageConfig != null ? bulletinItemEditPageConfig.getActiveIconUrl() : null);
                TuxIconView pauseIconView = ((BulletinEditEventGamePlayAssem) this.target).getPauseIconView();
                BulletinItemEditPageConfig bulletinItemEditPageConfig2 = ((BulletinEditEventGamePlayAssem) this.target).pageConfig;
                ViewImageUtils.bindIcon(pauseIconView, bulletinItemEditPageConfig2 != null ? bulletinItemEditPageConfig2.getInactiveIconUrl() : null);
                break;
            // Tag 4 starts exactly like tag 3; the two diverge only at end, where the opposite
            // icon is passed to LiveDataUtils2.enable.
            case 4:
                ((BulletinEditEventGamePlayAssem) this.target).getPlayIconView().setClickable(false);
                ((BulletinEditEventGamePlayAssem) this.target).getPauseIconView().setClickable(false);
                ScreenUtils10.setVisibility(0, ((BulletinEditEventGamePlayAssem) this.target).getPauseIconView());
                ScreenUtils10.setVisibility(0, ((BulletinEditEventGamePlayAssem) this.target).getPlayIconView());
                TuxIconView playIconView2 = ((BulletinEditEventGamePlayAssem) this.target).getPlayIconView();
                BulletinItemEditPageConfig bulletinItemEditPageConfig3 = ((BulletinEditEventGamePlayAssem) this.target).pageConfig;
                ViewImageUtils.bindIcon(playIconView2, bulletinItemEditPageConfig3 != null ? bulletinItemEditPageConfig3.getActiveIconUrl() : null);
                TuxIconView pauseIconView2 = ((BulletinEditEventGamePlayAssem) this.target).getPauseIconView();
                BulletinItemEditPageConfig bulletinItemEditPageConfig4 = ((BulletinEditEventGamePlayAssem) this.target).pageConfig;
                ViewImageUtils.bindIcon(pauseIconView2, bulletinItemEditPageConfig4 != null ? bulletinItemEditPageConfig4.getInactiveIconUrl() : null);
                break;
            // While a tag 10 animation runs, the text uses a different colour attribute; end and
            // cancel both apply the other attribute again.
            case 10:
                super.onAnimationStart(animation);
                ((ShimmerTextView2) this.target).setTextColorRes(R.attr.et);
                break;
            // topBarHidden is cleared here and set back to true at end, so for this listener it
            // reads false only between start and end.
            case 11:
                ((BulletinFullScreenTopBarAssem) this.target).topBarHidden = false;
                ScreenUtils10.setVisibility(0, ((BulletinFullScreenTopBarAssem) this.target).getActionView());
                ScreenUtils10.setVisibility(0, ((BulletinFullScreenTopBarAssem) this.target).getTitleView());
                break;
            case 12:
                ((BulletinFullScreenTopBarAssem) this.target).topBarHidden = false;
                ScreenUtils10.setVisibility(0, ((BulletinFullScreenTopBarAssem) this.target).getActionView());
                ScreenUtils10.setVisibility(0, ((BulletinFullScreenTopBarAssem) this.target).getTitleView());
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    /**
     * End handling; tags 1 and 7 run the same Runnable as on cancel.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.tag) {
            case 7:
                super.onAnimationEnd(animation);
                ((Runnable) this.target).run();
                break;
            // Tag 0 drops the component's reference to the finished set.
            case 0:
                super.onAnimationEnd(animation);
                ((GiftAnchorPanelRecordPageCenterAssem) this.target).animatorSet = null;
                break;
            case 1:
                super.onAnimationEnd(animation);
                ((Runnable) this.target).run();
                break;
            case 2:
                // Tag 2 unregisters itself from the guide animation view so a replay of that view
                // does not call back here, then passes the guide view to ViewUtils5.setGone; if
                // animationView is null, only that second step runs.
                GuideAnimationView guideAnimationView = ((CommentInnerGuideAssem) this.target).animationView;
                if (guideAnimationView != null) {
                    guideAnimationView.removeAnimatorListener(this);
                }
                ViewUtils5.setGone(8, ((CommentInnerGuideAssem) this.target).getGuideView());
                break;
            // Tags 3 and 4 release the start lock as mirror images: tag 3 passes the play icon to
            // LiveDataUtils2.enable and makes pause clickable, and tag 4 does the reverse.
            case 3:
                LiveDataUtils2.enable(((BulletinEditEventGamePlayAssem) this.target).getPlayIconView());
                ((BulletinEditEventGamePlayAssem) this.target).getPauseIconView().setClickable(true);
                break;
            case 4:
                LiveDataUtils2.enable(((BulletinEditEventGamePlayAssem) this.target).getPauseIconView());
                ((BulletinEditEventGamePlayAssem) this.target).getPlayIconView().setClickable(true);
                break;
            // Each completed animation flips the selected state, for example false to true, and a
            // second run flips it back; a cancel reaches this too, because end follows cancel.
            case 5:
                InvalidatableView invalidatableView = (InvalidatableView) this.target;
                invalidatableView.setSelected(!invalidatableView.isSelected());
                break;
            case 10:
                super.onAnimationEnd(animation);
                ((ShimmerTextView2) this.target).setTextColorRes(R.attr.a0u);
                break;
            // Tags 11 and 12 both mark the top bar hidden; tag 11 passes the title view to
            // LiveDataUtils2.enable and tag 12 passes the action view.
            case 11:
                LiveDataUtils2.enable(((BulletinFullScreenTopBarAssem) this.target).getTitleView());
                ((BulletinFullScreenTopBarAssem) this.target).topBarHidden = true;
                break;
            case 12:
                LiveDataUtils2.enable(((BulletinFullScreenTopBarAssem) this.target).getActionView());
                ((BulletinFullScreenTopBarAssem) this.target).topBarHidden = true;
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }
}
