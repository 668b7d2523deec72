/*
 * Applies each frame of a ValueAnimator to one of several UI targets through a single listener
 * class. The constructor stores an untyped target and a kind code from 0 to 11, and each update
 * switches on that code, casts the target to the type that branch expects and writes the animated
 * value into it. The animator's value type must match the kind: kinds 0–3 read Integer and kinds
 * 5, 7, 8 and 9 read Float without checking, so a mismatch throws ClassCastException on the first
 * frame rather than at construction. Kinds 6, 10 and 11 test the value with instanceof before
 * using it.
 */
package app.anim;

import app.ui.ConstraintSetBuilder;
import app.ui.ExpandPanelHolder;
import app.ui.HostActivity;
import app.ui.MentionPanelDelegate;
import app.ui.PowerList;
import app.ui.ProgressTarget;
import app.ui.RtlUtils4;
import app.ui.ScreenUtils3;
import app.ui.ShareConfigUtils;
import app.ui.TuxDialogHelper;
import app.ui.ViewAttachTracker;
import app.ui.ViewUtils5;
import app.ui.AbsRelationViewHolder;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.immersionbar.ImmersionBar;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.business.comment.assem.CommentMentionPanelAssem;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareDMAssem;
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostSharePanel;
import com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeActivity;

public class PanelAnimatorUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  /**
   * Untyped and mutable; its runtime class must match the cast made by the branch for kind, and
   * that is only checked when a frame arrives.
   */
  public Object target;
  /**
   * Fixed for the listener's lifetime; a value outside 0–11 matches no case, so every update does
   * nothing.
   */
  public final int kind;

  public PanelAnimatorUpdateListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator anim) {
    switch (this.kind) {
      // Writes the animated pixel value straight into the panel's bottom margin, then requests
      // layout, because changing the params object in place does not relayout the view by itself.
      case 0: {
        ((ViewGroup.MarginLayoutParams)((CommentMentionPanelAssem)this.target).getPanelView().getLayoutParams()).bottomMargin = (Integer)anim.getAnimatedValue();
        ((CommentMentionPanelAssem)this.target).getPanelView().requestLayout();
        break;
      }
      case 1: {
        // Animates the list's bottom padding; the frame is skipped while the recycler view is
        // null.
        PowerList list = ((RepostSharePanel)this.target).recyclerView;
        if (list != null) {
          RtlUtils4.updatePadding(list, 0, 0, 0, (Integer)anim.getAnimatedValue(), false, 16);
        }
        break;
      }
      case 2: {
        // Returns before reading the animated value when no wrapper view is set.
        if (((AbsRelationViewHolder)this.target).wrapperView == null) {
          return;
        }
        int margin = (Integer)anim.getAnimatedValue();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)((AbsRelationViewHolder)this.target).wrapperView.getLayoutParams();
        // Only the left margin changes; top, right and bottom are copied from the current params,
        // and the params are then reassigned through the helper.
        lp.setMargins(margin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
        View wrapper = ((AbsRelationViewHolder)this.target).wrapperView;
        ViewUtils5.setMarginLayoutParams(wrapper, lp);
        break;
      }
      case 3: {
        // Same left-margin animation as kind 2, reached through a separate kind code.
        if (((AbsRelationViewHolder)this.target).wrapperView == null) {
          return;
        }
        int margin = (Integer)anim.getAnimatedValue();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)((AbsRelationViewHolder)this.target).wrapperView.getLayoutParams();
        lp.setMargins(margin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
        View wrapper = ((AbsRelationViewHolder)this.target).wrapperView;
        ViewUtils5.setMarginLayoutParams(wrapper, lp);
        break;
      }
      case 4: {
        break;
      }
      case 5: {
        // A Y translation in pixels, not a 0–1 fraction, since it is compared against half the
        // screen height below.
        float progress = (Float)anim.getAnimatedValue();
        View splashView = ((ScheduleDowntimeActivity)this.target).getSheetView();
        ViewUtils5.setViewTranslationY(splashView, progress);
        // once the sheet passes half the screen, add a bottom divider a quarter of its height tall
        if (!((ScheduleDowntimeActivity)this.target).isRequesting && progress <= ScreenUtils3.getScreenHeight((ScheduleDowntimeActivity)this.target) / 2) {
          ((ScheduleDowntimeActivity)this.target).isRequesting = true;
          // isRequesting was set just above, so the divider is added at most once while that flag
          // stays true, even though later frames keep passing the threshold. With a 2000 px
          // screen, the first frame whose translation is 1000 px or less adds it.
          ScheduleDowntimeActivity dhost = (ScheduleDowntimeActivity)this.target;
          ScheduleDowntimeActivity activity = dhost;
          View divider = new View(activity);
          int dividerId = View.generateViewId();
          divider.setId(dividerId);
          divider.setBackgroundColor(ColorProtector.parseColor("#8E79F1"));
          // Read from the sheet's height at this frame; an 800 px sheet gives 200, and integer
          // division drops any remainder.
          int dividerHeight = ((ScheduleDowntimeActivity)this.target).getSheetView().getHeight() / 4;
          ((ScheduleDowntimeActivity)this.target).getRootLayout().addView(divider);
          ConstraintSetBuilder set = new ConstraintSetBuilder();
          // The divider is added to the root before cloning, so the cloned set already contains it
          // when its constraints and height are applied.
          set.cloneFrom(((ScheduleDowntimeActivity)this.target).getRootLayout());
          set.connect(divider.getId(), 4, ((ScheduleDowntimeActivity)this.target).getRootLayout().getId(), 4);
          set.connect(divider.getId(), 6, ((ScheduleDowntimeActivity)this.target).getRootLayout().getId(), 6);
          set.connect(divider.getId(), 7, ((ScheduleDowntimeActivity)this.target).getRootLayout().getId(), 7);
          set.constrainHeight(divider.getId(), dividerHeight);
          set.applyTo(((ScheduleDowntimeActivity)this.target).getRootLayout());
        }
        break;
      }
      case 6: {
        Object v = anim.getAnimatedValue();
        // A value that is not an Integer is ignored instead of being cast, unlike kind 1, which
        // casts unconditionally.
        if (v instanceof Integer && (Integer)v != null) {
          ViewGroup shareDm = ((MixStudioShareDMAssem)this.target).panelContainer;
          if (shareDm != null) {
            RtlUtils4.updatePadding(shareDm, 0, 0, 0, (Integer)v, false, 16);
          }
        }
        break;
      }
      case 7: {
        float progress = (Float)anim.getAnimatedValue();
        // Blends from 0, which is fully transparent, toward maskColor by the same progress used
        // for the mask alpha: transparent at progress 0 and exactly maskColor at 1.
        int alphaColor = (Integer)((ArgbEvaluator)((MentionPanelDelegate)this.target).argbEvaluator.getValue())
                .evaluate(progress, 0, ((MentionPanelDelegate)this.target).maskColor);
        View mask = ((MentionPanelDelegate)this.target).emptyView;
        if (mask != null) {
          ViewUtils5.setAlpha(mask, progress);
        }
        View panel = ((MentionPanelDelegate)this.target).recyclerView;
        if (panel != null) {
          // At progress 0 the list sits a full height below its resting place, and at 1 it is in
          // place; a height of 600 at progress 0.25 gives an offset of 450 px.
          float ty = (float)panel.getHeight() * (1 - progress);
          ViewAttachTracker.track(panel);
          panel.setTranslationY(ty);
        }
        // The navigation bar is recolored on every frame through a freshly built bar wrapper; this
        // is skipped when the root view's context does not resolve to a host activity.
        HostActivity actAlt = TuxDialogHelper.findActivity(((MentionPanelDelegate)this.target).rootView.getContext());
        if (actAlt != null) {
          HostActivity act = actAlt;
          ImmersionBar tuxIB = ImmersionBar.LJIILJJIL(act);
          TuxImmersionBar tux = new TuxImmersionBar(act, tuxIB);
          tux.setDarkMode(false);
          tux.setNavigationBarColor(alphaColor);
          tux.apply();
        }
        break;
      }
      case 8: {
        // Null-checks the view, unlike kind 9, which passes the cast target on directly.
        View view = (View)this.target;
        if (view != null) {
          ViewUtils5.setAlpha(view, (Float)anim.getAnimatedValue());
        }
        break;
      }
      case 9: {
        ViewUtils5.setAlpha((View)this.target, (Float)anim.getAnimatedValue());
        break;
      }
      case 10: {
        Object v = anim.getAnimatedValue();
        if (v instanceof Float && (Float)v != null) {
          ((ProgressTarget)this.target).setProgress((Float)v);
        }
        break;
      }
      case 11: {
        Object h = anim.getAnimatedValue();
        // Any value that is not an Integer collapses the height to 0.
        int targetHeight = h instanceof Integer && (Integer)h != null ? (Integer)h : 0;
        ExpandPanelHolder self = (ExpandPanelHolder)this.target;
        self.binding.contentView.getLayoutParams().height = targetHeight;
        // The height divided by the panel column count scales both paddings; a height of 300 with
        // 3 columns gives a factor of 100, and the int casts below truncate the products.
        float scaleX = (float)targetHeight / ShareConfigUtils.getPanelColumns();
        View contentView = ((ExpandPanelHolder)this.target).binding.contentView;
        int paddingTop = (int)(((ExpandPanelHolder)this.target).basePadding * scaleX);
        int paddingBottom = (int)(ShareConfigUtils.getPanelPadding() * scaleX);
        RtlUtils4.updatePadding(contentView, null, paddingTop, null, paddingBottom, false, 21);
        break;
      }
    }
  }
}
