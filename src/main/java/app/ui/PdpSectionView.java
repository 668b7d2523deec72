/*
 * Inflates a product-page section layout into a FrameLayout and binds product-unavailable tips
 * onto it. Child views are found lazily: each FromXml getter looks up its view by id once and
 * caches it in a public field, which the matching setter can overwrite. bindUnavailableInfo turns
 * the bottom tips block on and the announcement block off, fills the message and action views,
 * attaches click lambdas and reports a module-show event once per instance. The static
 * onTipsClicked sends a click event and launches a redirect chosen by redirect type, and
 * formatRemainingTime renders a countdown from the first announcement's end time.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductUnavailableInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

import lambdas.TripleCaptureLambda;

public final class PdpSectionView extends FrameLayout {
   /**
    * Cached child views, null until the matching FromXml getter first finds them by id or a setter
    * assigns them directly.
    */
   public ConstraintLayout pdpAnnouncementLayout;
   public TuxTextView pdpAnnouncementsText;
   public TuxIconView pdpAnnouncementSeeMore;
   public TuxTextView pdpCouponDesc;
   public TuxTextView pdpCouponUse;
   public TuxIconView pdpCouponBg;
   public ConstraintLayout pdpCouponContainer;
   public TuxIconView pdpAnnouncementsTruck;
   public ConstraintLayout pdpBottomUnavailableTips;
   public ConstraintLayout pdpSkuSoldOutLayout;
   public TuxTextView ttSkuSoldOutMsgText;
   public SpannableStringBuilder spannableText;
   public ConstraintLayout remindNoticeContainer;
   public TuxIconView remindNoticeContainerBg;
   public TuxIconView remindNoticeIcon;
   public TuxIconView remindNoticeClose;
   public TuxTextView remindNoticeText;
   public ConstraintLayout reminderFreeShippingContainer;
   public TuxIconView reminderFreeShippingContainerBg;
   public TuxIconView reminderFreeShippingIcon;
   public TuxIconView reminderFreeShippingClose;
   public TuxTextView reminderFreeShippingText;

   /**
    * Becomes true after the first bindUnavailableInfo call that reaches the show-event step, so
    * that event is sent only once per view.
    */
   public boolean moduleShowReported;
   public TuxTextView ttTipsMsg;
   public TuxTextView ttTipsAction;
   public TuxIconView ttTipsArrow;

   /**
    * Returns the cached view, otherwise looks it up by id in this view's inflated subtree and
    * caches it. A null lookup result is stored as null, so the lookup repeats on the next call.
    * Every other FromXml getter follows this same pattern with its own id and field.
    */
   public final ConstraintLayout getPdpAnnouncementFromXml() {
      ConstraintLayout layout = this.pdpAnnouncementLayout;
      if(layout == null) {
         layout = (ConstraintLayout)this.findViewById(R.id.pkj);
         this.pdpAnnouncementLayout = layout;
      }

      return layout;
   }

   public final TuxIconView getPdpAnnouncementSeeMoreFromXml() {
      TuxIconView view = this.pdpAnnouncementSeeMore;
      if(view == null) {
         view = (TuxIconView)this.findViewById(R.id.pkk);
         this.pdpAnnouncementSeeMore = view;
      }

      return view;
   }

   public final TuxTextView getPdpAnnouncementsTextFromXml() {
      TuxTextView view = this.pdpAnnouncementsText;
      if(view == null) {
         view = (TuxTextView)this.findViewById(R.id.pkl);
         this.pdpAnnouncementsText = view;
      }

      return view;
   }

   public final TuxIconView getPdpAnnouncementsTruckFromXml() {
      TuxIconView view = this.pdpAnnouncementsTruck;
      if(view == null) {
         view = (TuxIconView)this.findViewById(R.id.pkm);
         this.pdpAnnouncementsTruck = view;
      }

      return view;
   }

   public final ConstraintLayout getPdpBottomUnavailableTipsFromXml() {
      ConstraintLayout layout = this.pdpBottomUnavailableTips;
      if(layout == null) {
         layout = (ConstraintLayout)this.findViewById(R.id.pko);
         this.pdpBottomUnavailableTips = layout;
      }

      return layout;
   }

   public final TuxIconView getPdpCouponBgFromXml() {
      TuxIconView view = this.pdpCouponBg;
      if(view == null) {
         view = (TuxIconView)this.findViewById(R.id.pkv);
         this.pdpCouponBg = view;
      }

      return view;
   }

   public final ConstraintLayout getPdpCouponContainerFromXml() {
      ConstraintLayout layout = this.pdpCouponContainer;
      if(layout == null) {
         layout = (ConstraintLayout)this.findViewById(R.id.pkw);
         this.pdpCouponContainer = layout;
      }

      return layout;
   }

   public final TuxTextView getPdpCouponDescFromXml() {
      TuxTextView view = this.pdpCouponDesc;
      if(view == null) {
         view = (TuxTextView)this.findViewById(R.id.pkx);
         this.pdpCouponDesc = view;
      }

      return view;
   }

   public final TuxTextView getPdpCouponUseFromXml() {
      TuxTextView view = this.pdpCouponUse;
      if(view == null) {
         view = (TuxTextView)this.findViewById(R.id.pl2);
         this.pdpCouponUse = view;
      }

      return view;
   }

   public final ConstraintLayout getPdpSkuSoldOutLayoutFromXml() {
      ConstraintLayout layout = this.pdpSkuSoldOutLayout;
      if(layout == null) {
         layout = (ConstraintLayout)this.findViewById(R.id.pm5);
         this.pdpSkuSoldOutLayout = layout;
      }

      return layout;
   }

   public final TuxIconView getRemindNoticeCloseFromXml() {
      TuxIconView view = this.remindNoticeClose;
      if(view == null) {
         view = (TuxIconView)this.findViewById(R.id.sfl);
         this.remindNoticeClose = view;
      }

      return view;
   }

   public final TuxIconView getRemindNoticeContainerBgFromXml() {
      TuxIconView view = this.remindNoticeContainerBg;
      if(view == null) {
         view = (TuxIconView)this.findViewById(R.id.sfn);
         this.remindNoticeContainerBg = view;
      }

      return view;
   }

   public final ConstraintLayout getRemindNoticeContainerFromXml() {
      ConstraintLayout layout = this.remindNoticeContainer;
      if(layout == null) {
         layout = (ConstraintLayout)this.findViewById(R.id.sfm);
         this.remindNoticeContainer = layout;
      }

      return layout;
   }

   public final TuxIconView getRemindNoticeIconFromXml() {
      TuxIconView view = this.remindNoticeIcon;
      if(view == null) {
         view = (TuxIconView)this.findViewById(R.id.sfo);
         this.remindNoticeIcon = view;
      }

      return view;
   }

   public final TuxTextView getRemindNoticeTextFromXml() {
      TuxTextView view = this.remindNoticeText;
      if(view == null) {
         view = (TuxTextView)this.findViewById(R.id.sfp);
         this.remindNoticeText = view;
      }

      return view;
   }

   public final TuxIconView getReminderFreeShippingCloseFromXml() {
      TuxIconView view = this.reminderFreeShippingClose;
      if(view == null) {
         view = (TuxIconView)this.findViewById(R.id.sfs);
         this.reminderFreeShippingClose = view;
      }

      return view;
   }

   public final TuxIconView getReminderFreeShippingContainerBgFromXml() {
      TuxIconView view = this.reminderFreeShippingContainerBg;
      if(view == null) {
         view = (TuxIconView)this.findViewById(R.id.sfu);
         this.reminderFreeShippingContainerBg = view;
      }

      return view;
   }

   public final ConstraintLayout getReminderFreeShippingContainerFromXml() {
      ConstraintLayout layout = this.reminderFreeShippingContainer;
      if(layout == null) {
         layout = (ConstraintLayout)this.findViewById(R.id.sft);
         this.reminderFreeShippingContainer = layout;
      }

      return layout;
   }

   public final TuxIconView getReminderFreeShippingIconFromXml() {
      TuxIconView view = this.reminderFreeShippingIcon;
      if(view == null) {
         view = (TuxIconView)this.findViewById(R.id.sfv);
         this.reminderFreeShippingIcon = view;
      }

      return view;
   }

   public final TuxTextView getReminderFreeShippingTextFromXml() {
      TuxTextView view = this.reminderFreeShippingText;
      if(view == null) {
         view = (TuxTextView)this.findViewById(R.id.sfw);
         this.reminderFreeShippingText = view;
      }

      return view;
   }

   public final TuxTextView getTtSkuSoldOutMsgTextFromXml() {
      TuxTextView view = this.ttSkuSoldOutMsgText;
      if(view == null) {
         view = (TuxTextView)this.findViewById(R.id.xxu);
         this.ttSkuSoldOutMsgText = view;
      }

      return view;
   }

   /**
    * Does nothing unless the model's canHandleClick check passes. When a tracker exists, sends a
    * tiktokec_module_click event that carries the tracker's common params. It then builds a
    * redirect for the clicked view and launches it on the redirect manager's own view model with
    * the default launch context.
    */
   public static void onTipsClicked(PdpViewModel model, View view, ProductUnavailableInfo info) {
      if(model.canHandleClick()) {
         PdpTracker tracker = model.eventTracker;
         if(tracker != null) {
            BaseTrackEvent event = new ECEvent("tiktokec_module_click");
            ConcurrentHashMap<String, Object> commonParams = tracker.commonParams;
            // Copies the tracker's shared parameters into the event before it is sent.
            event.params.putAll(commonParams);
            event.send();
         }

         // Redirect type 1 uses its own handler, everything else the default one
         Integer actionRedirectType = info != null ? info.actionRedirectType : null;
         // A null info or null redirect type takes this default branch, like any value other than
         // 1. The early return stops the type-one redirect below from also launching.
         if(actionRedirectType == null || actionRedirectType.intValue() != 1) {
            PdpRedirectManager manager = model.redirectManager;
            PdpViewModel managerViewModel = manager.viewModel;
            DefaultActionRedirect redirect = new DefaultActionRedirect(manager, view, null);
            ViewModelLauncher.launch(managerViewModel, DefaultLaunchContext.INSTANCE, redirect);
            return;
         }

         PdpRedirectManager manager = model.redirectManager;
         PdpViewModel managerViewModel = manager.viewModel;
         TypeOneActionRedirect redirect = new TypeOneActionRedirect(manager, view, null);
         ViewModelLauncher.launch(managerViewModel, DefaultLaunchContext.INSTANCE, redirect);
      }
   }

   public final TuxTextView getTtTipsActionFromXml() {
      TuxTextView view = this.ttTipsAction;
      if(view == null) {
         view = (TuxTextView)this.findViewById(R.id.xxv);
         this.ttTipsAction = view;
      }

      return view;
   }

   public final TuxIconView getTtTipsArrowFromXml() {
      TuxIconView view = this.ttTipsArrow;
      if(view == null) {
         view = (TuxIconView)this.findViewById(R.id.xxw);
         this.ttTipsArrow = view;
      }

      return view;
   }

   public final TuxTextView getTtTipsMsgFromXml() {
      TuxTextView view = this.ttTipsMsg;
      if(view == null) {
         view = (TuxTextView)this.findViewById(R.id.xxx);
         this.ttTipsMsg = view;
      }

      return view;
   }

   /**
    * Passes a null attribute set to FrameLayout. It then inflates the section layout with attach
    * set to true, so the inflated children become children of this view and the FromXml getters
    * can find them.
    */
   public PdpSectionView(Context context) {
      super(context, null);
      Map<Integer, Integer> layoutIdMap = LayoutIdMapping.ID_MAP;
      LayoutInflaterHelper.inflate(context, R.layout.aok, this, true);
      // Created empty once, at construction.
      this.spannableText = new SpannableStringBuilder();
   }

   /**
    * Each setter replaces its cached view directly; passing null makes the next getter call look
    * the view up again.
    */
   public final void setPdpAnnouncementFromXml(ConstraintLayout layout) {
      this.pdpAnnouncementLayout = layout;
   }

   public final void setPdpAnnouncementSeeMoreFromXml(TuxIconView view) {
      this.pdpAnnouncementSeeMore = view;
   }

   public final void setPdpAnnouncementsTextFromXml(TuxTextView view) {
      this.pdpAnnouncementsText = view;
   }

   public final void setPdpAnnouncementsTruckFromXml(TuxIconView view) {
      this.pdpAnnouncementsTruck = view;
   }

   public final void setPdpBottomUnavailableTipsFromXml(ConstraintLayout layout) {
      this.pdpBottomUnavailableTips = layout;
   }

   public final void setPdpCouponBgFromXml(TuxIconView view) {
      this.pdpCouponBg = view;
   }

   public final void setPdpCouponContainerFromXml(ConstraintLayout layout) {
      this.pdpCouponContainer = layout;
   }

   public final void setPdpCouponDescFromXml(TuxTextView view) {
      this.pdpCouponDesc = view;
   }

   public final void setPdpCouponUseFromXml(TuxTextView view) {
      this.pdpCouponUse = view;
   }

   public final void setPdpSkuSoldOutLayoutFromXml(ConstraintLayout layout) {
      this.pdpSkuSoldOutLayout = layout;
   }

   public final void setRemindNoticeCloseFromXml(TuxIconView view) {
      this.remindNoticeClose = view;
   }

   public final void setRemindNoticeContainerBgFromXml(TuxIconView view) {
      this.remindNoticeContainerBg = view;
   }

   public final void setRemindNoticeContainerFromXml(ConstraintLayout layout) {
      this.remindNoticeContainer = layout;
   }

   public final void setRemindNoticeIconFromXml(TuxIconView view) {
      this.remindNoticeIcon = view;
   }

   public final void setRemindNoticeTextFromXml(TuxTextView view) {
      this.remindNoticeText = view;
   }

   public final void setReminderFreeShippingCloseFromXml(TuxIconView view) {
      this.reminderFreeShippingClose = view;
   }

   public final void setReminderFreeShippingContainerBgFromXml(TuxIconView view) {
      this.reminderFreeShippingContainerBg = view;
   }

   public final void setReminderFreeShippingContainerFromXml(ConstraintLayout layout) {
      this.reminderFreeShippingContainer = layout;
   }

   public final void setReminderFreeShippingIconFromXml(TuxIconView view) {
      this.reminderFreeShippingIcon = view;
   }

   public final void setReminderFreeShippingTextFromXml(TuxTextView view) {
      this.reminderFreeShippingText = view;
   }

   public final void setTtSkuSoldOutMsgTextFromXml(TuxTextView view) {
      this.ttSkuSoldOutMsgText = view;
   }

   public final void setTtTipsActionFromXml(TuxTextView view) {
      this.ttTipsAction = view;
   }

   public final void setTtTipsArrowFromXml(TuxIconView view) {
      this.ttTipsArrow = view;
   }

   public final void setTtTipsMsgFromXml(TuxTextView view) {
      this.ttTipsMsg = view;
   }

   // Builds " HH:MM:SS" until the first announcement's usable end time (seconds)
   public static String formatRemainingTime(long nowMillis, PdpViewModel model) {
      // A null at any step of the chain, whether pack, announcement list, first announcement or
      // end time, skips straight to the fallback text.
      ProductPackStruct packStruct = model.productPackStruct;
      if(packStruct != null) {
         List<Announcement> announcements = packStruct.announcements;
         if(announcements != null) {
            Announcement announcement = ListProtector.get(announcements, 0);
            if(announcement != null) {
               Long usableEndTime = announcement.usableEndTime;
               if(usableEndTime != null) {
                  // Divides now by 1000 to get whole seconds, so usableEndTime is compared in
                  // seconds. For example, an end time of 1000 with now at 996500 ms gives 1000 -
                  // 996 = 4.
                  long remaining = usableEndTime - nowMillis / 1000;
                  // Only a strictly positive remainder produces a countdown; an end time equal to
                  // now or already past falls back.
                  if(remaining >= 0L && remaining > 0L) {
                     StringBuilder result = StringBuilderUtils.newBuilder().append(' ');
                     long secondsPerHour = 3600;
                     // Example: remaining 3725 gives hours 3725 / 3600 = 1, minutes (3725 - 3600)
                     // / 60 = 2 and seconds 3725 % 60 = 5, which renders as " 01:02:05".
                     long hours = remaining / secondsPerHour;
                     long secondsPerMinute = 60;
                     long minutes = (remaining - secondsPerHour * hours) / secondsPerMinute;
                     long seconds = remaining % secondsPerMinute;
                     StringBuilder hoursText = StringBuilderUtils.newBuilder().append("");
                     StringBuilder hoursPart;
                     // Adds a leading zero only below 10. Hours of 100 or more print all their
                     // digits, so 100 hours gives "100:".
                     if(hours >= 10L) {
                        hoursPart = StringBuilderUtils.newBuilder();
                     } else {
                        hoursPart = StringBuilderUtils.newBuilder();
                        hoursPart.append('0');
                     }

                     String hoursString = StringBuilderUtils.toText(hoursText.append(StringBuilderUtils.toText(hoursPart.append(hours).append(':'))));
                     StringBuilder minutesText = StringBuilderUtils.newBuilder().append(hoursString);
                     StringBuilder minutesPart;
                     if(minutes >= 10L) {
                        minutesPart = StringBuilderUtils.newBuilder();
                     } else {
                        minutesPart = StringBuilderUtils.newBuilder();
                        minutesPart.append('0');
                     }

                     String hoursMinutesString = StringBuilderUtils.toText(minutesText.append(StringBuilderUtils.toText(minutesPart.append(minutes).append(':'))));
                     // Seconds get the same below-10 zero padding inline. The leading space held
                     // in result comes before the whole HH:MM:SS text.
                     return StringBuilderUtils.toText(result.append(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(hoursMinutesString)
                           .append(seconds >= 10L ? String.valueOf(seconds)
                           : StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append('0').append(seconds))))));
                  }
               }
            }
         }
      }

      // Returned whenever no positive countdown can be computed.
      return StringDefaults.FALLBACK_TEXT;
   }

   /**
    * A null info leaves every view as it was. Otherwise it shows the unavailable tips block and
    * hides the announcement block; 0 and 8 are Android's View.VISIBLE and View.GONE values.
    */
   public final void bindUnavailableInfo(ProductUnavailableInfo info, PdpViewModel model) {
      if(info == null) {
         return;
      }

      ConstraintLayout bottomTips = this.getPdpBottomUnavailableTipsFromXml();
      if(bottomTips != null) {
         ViewUtils5.setViewVisibility(0, bottomTips);
      }

      ConstraintLayout announcementLayout = this.getPdpAnnouncementFromXml();
      if(announcementLayout != null) {
         ViewUtils5.setViewVisibility(8, announcementLayout);
      }

      // A null text leaves whatever message the view already shows.
      String text = info.text;
      if(text != null) {
         TuxTextView tipsMsg = this.getTtTipsMsgFromXml();
         if(tipsMsg != null) {
            tipsMsg.setText(text);
         }
      }

      Integer unavailableReason = info.unavailableReason;
      // Reason 2 always shows both the action text and the arrow. A null actionText falls back to
      // a string resource, while a blank but non-null one is shown as it is.
      if(unavailableReason != null && unavailableReason == 2) {
         ViewUtils5.setViewVisibility(0, this.getTtTipsActionFromXml());
         ViewUtils5.setViewVisibility(0, this.getTtTipsArrowFromXml());
         TuxTextView tipsAction = this.getTtTipsActionFromXml();
         String actionText = info.actionText;
         if(actionText == null) {
            actionText = this.getResources().getString(R.string.hl6);
         }

         tipsAction.setText(actionText);
      } else {
         // For any other reason, including null, the action text and arrow are visible only when
         // actionText has non-whitespace characters. The text is still set when it is null or
         // blank.
         TuxTextView tipsAction = this.getTtTipsActionFromXml();
         String actionText = info.actionText;
         int visibility;
         if(actionText != null && !StringsKt.isBlank(actionText)) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ViewUtils5.setViewVisibility(visibility, tipsAction);
         TuxIconView tipsArrow = this.getTtTipsArrowFromXml();
         String arrowActionText = info.actionText;
         if(arrowActionText == null || StringsKt.isBlank(arrowActionText)) {
            visibility = 8;
         } else {
            visibility = 0;
         }

         ViewUtils5.setViewVisibility(visibility, tipsArrow);
         this.getTtTipsActionFromXml().setText(info.actionText);
      }

      // Both click targets get a lambda that captures this view, the model and info; the two are
      // told apart by the tags 32 and 33.
      TuxTextView tipsActionView = this.getTtTipsActionFromXml();
      if(tipsActionView != null) {
         ViewUtils5.setClickListener(new TripleCaptureLambda(this, model, info, 32), tipsActionView);
      }

      TuxIconView tipsArrowView = this.getTtTipsArrowFromXml();
      if(tipsArrowView != null) {
         ViewUtils5.setClickListener(new TripleCaptureLambda(this, model, info, 33), tipsArrowView);
      }

      // The flag is set even when no tracker exists, so a tracker that appears later gets no show
      // event from this view.
      if(!this.moduleShowReported) {
         PdpTracker tracker = model.eventTracker;
         if(tracker != null) {
            BaseTrackEvent event = new ECEvent("tiktokec_module_show");
            ConcurrentHashMap<String, Object> commonParams = tracker.commonParams;
            event.params.putAll(commonParams);
            event.send();
         }

         this.moduleShowReported = true;
      }

   }
}
