/*
 * Drives many unrelated view animations from one ValueAnimator update listener, choosing the
 * behaviour from an integer kind fixed at construction. On each frame the matching switch branch
 * reads the animator's value or fraction, casts target to the one type that branch expects, and
 * then does one of these: sets a translation, scale or alpha, resizes a pager, notifies a
 * listener, or starts another AnimatorSet. The kind and the target type must match, because a
 * wrong pairing only fails with a ClassCastException on the first frame. Two height branches
 * cancel their owner's stored animator once the view is detached.
 */
package app.anim;

import app.ui.AppBarChild;
import app.ui.BottomSheetController;
import app.ui.ColorResolver2;
import app.ui.ConstraintSetBuilder;
import app.ui.DpConverter2;
import app.ui.HeadCardView;
import app.ui.HeadPagerView;
import app.ui.HeaderPagerAdapter2;
import app.ui.HeaderPagerHost;
import app.ui.OffsetBehavior;
import app.ui.PagerView3;
import app.ui.PdpBinding;
import app.ui.PdpHeaderAdapter;
import app.ui.PriceTextUtils2;
import app.ui.ScreenUtils3;
import app.ui.SeaPdpBinding;
import app.ui.SellerInfoView2;
import app.ui.SheetMetricsListener;
import app.ui.SkuHeaderHost;
import app.ui.ViewAttachTracker;
import app.ui.ViewUtils5;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header.SeaPdpHeadViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBodyWidget;
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuHeaderReusedAssem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeServerDrivenActivity;

/**
 * Shared animation update listener; {@code kind} selects which behaviour is applied to {@code target}.
 */
public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   /**
    * Fixed for the listener's lifetime; values 0 through 16 each select one branch, and any other
    * value makes every update do nothing.
    */
   public final int kind;
   /**
    * Public and reassignable, but every branch casts it, so a replacement must have the type the
    * current kind expects.
    */
   public Object target;

   /**
    * Neither argument is checked here, so a mismatch shows up only when the animator first
    * updates.
    */
   public AnimationUpdateListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch(this.kind) {
      case 0:
         // The animated value must be an Integer or this unboxing cast throws; values 0 to 2 start
         // the swipe hint set each frame, and a null set is skipped.
         if ((Integer)animator.getAnimatedValue() < 3) {
            PdpBodyAssem assem = (PdpBodyAssem)this.target;
            AnimatorSet animatorSet = assem.swipeHintAnimatorSet;
            if (animatorSet != null) {
               animatorSet.start();
            }
         }
         break;
      case 1:
         // Uses the fraction rather than the animated value, so the pulse does not depend on the
         // range the animator was given.
         float fraction = animator.getAnimatedFraction();
         float scale;
         // Pulse: shrink to 0.95 during the first half, grow back to 1.0 during the second half
         if ((double)fraction <= 0.5D) {
            // Worked values: a fraction of 0.25 gives a scale of 0.975, and 0.5 gives 0.95. The
            // second branch reaches 1.0 again at a fraction of 1.
            scale = 1.0F - fraction / 0.5F * 0.05F;
         } else {
            scale = 0.95F + 0.05F * ((fraction - 0.5F) / 0.5F);
         }

         // When the avatar is null the scale is computed but never applied.
         SmartImageView avatar = ((SellerInfoView2)this.target).getAvatarFromXml();
         if (avatar != null) {
            ViewUtils5.setScaleX(avatar, scale);
            ViewUtils5.setScaleY(avatar, scale);
         }
         break;
      case 2:
         // The translation is applied on every frame, before the overlay check below.
         float translation = (Float)animator.getAnimatedValue();
         ViewUtils5.setTranslationY(((ScheduleDowntimeServerDrivenActivity)this.target).getPanelView(), translation);
         ScheduleDowntimeServerDrivenActivity activity = (ScheduleDowntimeServerDrivenActivity)this.target;
         // Once the panel passes the middle of the screen, add a bottom overlay a quarter of its height
         if (!activity.isStarted && translation <= ScreenUtils3.getScreenHeight(activity) / 2) {
            activity = (ScheduleDowntimeServerDrivenActivity)this.target;
            activity.isStarted = true;
            final View overlay = new View(activity);
            overlay.setId(View.generateViewId());
            overlay.setBackgroundColor(ColorResolver2.getColor(activity, R.color.j7));
            // Integer division, so a panel 1001 pixels high gives an overlay of 250.
            int overlayHeight = activity.getPanelView().getHeight() / 4;
            activity.getContentLayout().addView(overlay);
            final ConstraintSetBuilder constraints = new ConstraintSetBuilder();
            // The layout's constraints are copied before the overlay's connections and height are
            // added, and applyTo runs last so the whole set is written in one step.
            constraints.cloneFrom(activity.getContentLayout());
            constraints.connect(overlay.getId(), 4, activity.getContentLayout().getId(), 4);
            constraints.connect(overlay.getId(), 6, activity.getContentLayout().getId(), 6);
            constraints.connect(overlay.getId(), 7, activity.getContentLayout().getId(), 7);
            constraints.constrainHeight(overlay.getId(), overlayHeight);
            constraints.applyTo(activity.getContentLayout());
            // Returning here has the same effect as the break below.
            return;
         }
         break;
      case 3:
         // The params object is changed in place and then passed back through the setter, so the
         // new height is applied on each frame.
         int pdpPagerHeight = (Integer)animator.getAnimatedValue();
         PagerView3 pdpPager = ((PdpBinding)this.target).pager;
         ViewGroup.LayoutParams pdpPagerParams = pdpPager.getLayoutParams();
         pdpPagerParams.height = pdpPagerHeight;
         ViewUtils5.setLayoutParams(pdpPager, pdpPagerParams);
         PdpBinding pdpBinding = (PdpBinding)this.target;
         PdpHeaderAdapter pdpAdapter = pdpBinding.presenter;
         // Dividing by 1.0F forces float division, so a height of 300 against a maximum of 600
         // gives 0.5; a maximum of zero would give Infinity, or NaN when the height is also zero.
         pdpAdapter.dimAlpha = pdpPagerHeight / 1.0F / pdpBinding.pagerMaxHeight;
         // Rebinding the pages lets them pick up the new dimAlpha.
         pdpBinding.presenter.notifyDataSetChanged();
         break;
      case 4:
         int seaPagerHeight = (Integer)animator.getAnimatedValue();
         PagerView3 seaPager = ((SeaPdpBinding)this.target).pager;
         ViewGroup.LayoutParams seaPagerParams = seaPager.getLayoutParams();
         seaPagerParams.height = seaPagerHeight;
         ViewUtils5.setLayoutParams(seaPager, seaPagerParams);
         SeaPdpBinding seaBinding = (SeaPdpBinding)this.target;
         HeaderPagerAdapter2 seaAdapter = seaBinding.host;
         // Same ratio as the branch above, stored as heightFraction on this binding's adapter,
         // e.g. 450 of 900 gives 0.5.
         seaAdapter.heightFraction = seaPagerHeight / 1.0F / seaBinding.pagerMaxHeight;
         seaBinding.host.notifyDataSetChanged();
         break;
      case 5:
         Object holderValue = animator.getAnimatedValue();
         // Accepts any Number, so Integer and Float animators both work; intValue truncates, e.g.
         // 240.7 becomes 240.
         if (holderValue instanceof Number) {
            Number holderNumber = (Number)holderValue;
            if (holderNumber != null) {
               Integer holderHeight = holderNumber.intValue();
               if (holderHeight != null) {
                  SeaPdpHeadViewHolder holder = (SeaPdpHeadViewHolder)this.target;
                  // Once the item view has left the window, the holder's stored animator is
                  // cancelled and cleared so the pager height is no longer updated.
                  if (holder.itemView.isAttachedToWindow()) {
                     holder.updateViewPagerHeight(holderHeight);
                  } else {
                     ValueAnimator holderAnimator = holder.animator;
                     if (holderAnimator != null) {
                        holderAnimator.cancel();
                     }

                     holder.animator = null;
                  }
               }
            }
         }
         break;
      case 6:
         SkuHeaderHost skuHost = (SkuHeaderHost)this.target;
         // The original price text is set again from the view model on every frame, before it is
         // moved and faded.
         TuxTextView priceView = ((SkuHeaderReusedAssem)skuHost).originalPriceView;
         if (priceView != null) {
            PriceTextUtils2.setPriceText(priceView, ((SkuPanelBaseReusedAssem)skuHost).getViewModel().originalPrice);
         }

         Object priceValue = animator.getAnimatedValue();
         Float priceFloat;
         // Any value that is not a Float leaves the offset at 0, which keeps the text in place and
         // fully opaque.
         if (priceValue instanceof Float) {
            priceFloat = (Float)priceValue;
         } else {
            priceFloat = null;
         }

         float priceOffset = 0.0F;
         if (priceFloat != null) {
            priceOffset = priceFloat;
         }

         TuxTextView translatedView = ((SkuHeaderReusedAssem)(SkuHeaderHost)this.target).originalPriceView;
         if (translatedView != null) {
            ViewUtils5.setTextTranslation(translatedView, priceOffset);
         }

         TuxTextView fadedView = ((SkuHeaderReusedAssem)(SkuHeaderHost)this.target).originalPriceView;
         if (fadedView != null) {
            // Alpha falls linearly over 4dp of offset: an offset of 2dp gives 0.5 and 4dp gives 0,
            // while larger offsets go below zero.
            ViewUtils5.setTextAlpha(fadedView, 1 - priceOffset / DpConverter2.dpToPx(4));
         }
         break;
      case 7:
         // The container height is read on every frame, so the animation follows any change in
         // layout while it runs.
         int containerHeight = ((PdpBodyWidget)this.target).getContainerLayout().getHeight();
         float progress = (Float)animator.getAnimatedValue();
         FrameLayout container = ((PdpBodyWidget)this.target).getContainerLayout();
         float height = containerHeight;
         // The container moves from one full height above its place at progress 0 down to 0 at
         // progress 1, e.g. a height of 800 at progress 0.25 gives -600.
         ViewUtils5.setFrameTranslationY(container, -(1 - progress) * height);
         View bodyView = ((PdpBodyWidget)this.target).getBodyView();
         ViewAttachTracker.track(bodyView);
         // The body moves the other way with a one-pixel extra, e.g. 800 at progress 0.25 gives
         // 201.
         bodyView.setTranslationY(progress * height + 1.0F);
         break;
      case 8:
         // Same threshold as the first branch, applied to the widget's own AnimatorSet.
         if ((Integer)animator.getAnimatedValue() < 3) {
            PdpBodyWidget widget = (PdpBodyWidget)this.target;
            AnimatorSet widgetAnimatorSet = widget.animatorSet;
            if (widgetAnimatorSet != null) {
               widgetAnimatorSet.start();
            }
         }
         break;
      case 9:
         // Same threshold again, here starting the widget's tip animation.
         if ((Integer)animator.getAnimatedValue() < 3) {
            SeaPdpBodyWidget seaWidget = (SeaPdpBodyWidget)this.target;
            AnimatorSet tipAnimatorSet = seaWidget.tipAnimatorSet;
            if (tipAnimatorSet != null) {
               tipAnimatorSet.start();
            }
         }
         break;
      case 10:
         // The pager is fetched through the getter twice, once for the view and once for its
         // params.
         int headerHeight = (Integer)animator.getAnimatedValue();
         HeadPagerView headerPager = ((HeaderPagerHost)this.target).getCommerceHeaderPagerFromXml();
         ViewGroup.LayoutParams headerParams = ((HeaderPagerHost)this.target).getCommerceHeaderPagerFromXml().getLayoutParams();
         headerParams.height = headerHeight;
         ViewUtils5.setPagerLayoutParams(headerPager, headerParams);
         PdpHeaderAdapter headerAdapter = ((HeaderPagerHost)this.target).getHeaderPagerAdapter();
         if (headerAdapter != null) {
            HeaderPagerHost pagerHost = (HeaderPagerHost)this.target;
            // Dividing by both fields gives the height over their product; when the adapter is
            // null the dimAlpha step is skipped and so is the refresh below.
            headerAdapter.dimAlpha = headerHeight / pagerHost.pagerHeightBase / pagerHost.pagerHeightFactor;
         }

         PagerAdapter refreshedAdapter = ((HeaderPagerHost)this.target).getHeaderPagerAdapter();
         if (refreshedAdapter != null) {
            refreshedAdapter.notifyDataSetChanged();
         }
         break;
      case 11:
         // Matches the branch above except that dimAlpha is left unchanged.
         int resizedHeight = (Integer)animator.getAnimatedValue();
         HeadPagerView resizedPager = ((HeaderPagerHost)this.target).getCommerceHeaderPagerFromXml();
         ViewGroup.LayoutParams resizedParams = ((HeaderPagerHost)this.target).getCommerceHeaderPagerFromXml().getLayoutParams();
         resizedParams.height = resizedHeight;
         ViewUtils5.setPagerLayoutParams(resizedPager, resizedParams);
         PagerAdapter resizedAdapter = ((HeaderPagerHost)this.target).getHeaderPagerAdapter();
         if (resizedAdapter != null) {
            resizedAdapter.notifyDataSetChanged();
         }
         break;
      case 12:
         // The animated value must be a Float and is used directly as alpha; the null check on the
         // layout comes only after the cast.
         float layoutValue = (Float)animator.getAnimatedValue();
         LinearLayout layout = (LinearLayout)this.target;
         if (layout != null) {
            ViewUtils5.setLinearLayoutAlpha(layout, layoutValue);
            return;
         }
         break;
      case 13:
         Object cardValue = animator.getAnimatedValue();
         // Follows the same detach rule as the view holder branch, applied to the card's own
         // heightAnimator.
         if (cardValue instanceof Number) {
            Number cardNumber = (Number)cardValue;
            if (cardNumber != null) {
               Integer cardHeight = cardNumber.intValue();
               if (cardHeight != null) {
                  HeadCardView card = (HeadCardView)this.target;
                  if (card.isAttachedToWindow()) {
                     card.setPagerHeight(cardHeight);
                  } else {
                     ValueAnimator cardAnimator = card.heightAnimator;
                     if (cardAnimator != null) {
                        cardAnimator.cancel();
                     }

                     card.heightAnimator = null;
                  }
               }
            }
         }
         break;
      case 14:
         // Progress times sheetHeight gives the reported height, e.g. 0.5 of 1200 gives 600, and
         // the ratio is passed on unchanged; values that are not Float are ignored.
         Object sheetValue = animator.getAnimatedValue();
         if (sheetValue instanceof Float) {
            Float sheetFloat = (Float)sheetValue;
            if (sheetFloat != null) {
               float sheetProgress = sheetFloat;
               BottomSheetController controller = (BottomSheetController)this.target;
               SheetMetricsListener listener = controller.metricsListener;
               if (listener != null) {
                  listener.onSheetMetricsChanged(sheetProgress * controller.sheetHeight, controller.heightRatio);
               }
            }
         }
         break;
      case 15:
         // Behaves exactly like the branch above, so both kinds report the same metrics.
         Object otherSheetValue = animator.getAnimatedValue();
         if (otherSheetValue instanceof Float) {
            Float otherSheetFloat = (Float)otherSheetValue;
            if (otherSheetFloat != null) {
               float otherSheetProgress = otherSheetFloat;
               BottomSheetController otherController = (BottomSheetController)this.target;
               SheetMetricsListener otherListener = otherController.metricsListener;
               if (otherListener != null) {
                  otherListener.onSheetMetricsChanged(otherSheetProgress * otherController.sheetHeight, otherController.heightRatio);
               }
            }
         }
         break;
      case 16:
         // The Integer value becomes the top and bottom offset; as the last case it needs no
         // break.
         OffsetBehavior behavior = (AppBarChild.Behavior)this.target;
         if (behavior != null) {
            behavior.setTopAndBottomOffset((Integer)animator.getAnimatedValue());
         }
      }

   }
}
