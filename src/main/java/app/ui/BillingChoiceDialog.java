/*
 * A bottom sheet offering a billing choice during recharge. onCreate sizes the sheet for landscape
 * or portrait, binds views, wires the two buttons, and builds agreement text with a clickable
 * span. It then loads a region flag and up to five avatars from absData. show() displays the sheet
 * through a tracking wrapper and reports a page-show event. absData, diamond, chargeReason,
 * requestPage and isFirstRecharge are public fields read by onCreate and show(), so they must be
 * set before show() is called. onStop dismisses the helper dialog and drops the listener.
 */
package app.ui;

import Y.ACListenerS148S0100000_30;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdk.wallet.Diamond;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

import alrelin.api.wallet.tiktok.GetABSStatusResponse;

public final class BillingChoiceDialog extends BaseBottomDialog {
   public final Context context;
   public boolean isFirstRecharge;
   public Diamond diamond;
   public String chargeReason;
   public String requestPage;
   public final ChargeParams chargeParams;
   public View primaryButton;
   public View secondaryButton;
   public View dialogView;
   public TextView agreementText;
   public ImageView iconView;
   public TextView avatarCountText;
   /**
    * Filled in onCreate with exactly five views, in the order r1 to r5. The avatar loop indexes
    * this list by position.
    */
   public final List<ImageView> avatarViews;
   /**
    * Drives both the flag icon and the avatars. When it is null, the gb flag is used and no
    * avatars are shown.
    */
   public GetABSStatusResponse.ABSData absData;
   /**
    * Built once in the constructor with a fixed message and dismissed in onStop.
    */
   public final ProgressDialog3 dialogHelper;
   public StatusCallback4 dialogListener;

   @Override
   public final int getLayoutRes() {
      return R.layout.g6k;
   }

   @Override
   public final void show() {
      EncodedText encodedText = new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYC5pn5y+ba7YaF5ui+jkRFixWr5hc2pvwEYkbqss=", null);
      ApiHookTracker tracker = new ApiHookTracker();
      Object[] args = new Object[0];
      ExtraInfo9 extraInfo = new ExtraInfo9(false, "()V", encodedText);
      // When preInvoke reports isReflection, super.show() is skipped and postInvoke receives
      // false. Otherwise the sheet is shown and postInvoke receives true. The event below is
      // reported in both cases.
      if (tracker.preInvoke(300000, "com/bytedance/android/livesdk/widget/CommonBottomDialog", "show", this, args, "void", extraInfo).isReflection) {
         tracker.postInvoke(300000, "com/bytedance/android/livesdk/widget/CommonBottomDialog", "show", null, args, this, extraInfo, false);
      } else {
         super.show();
         tracker.postInvoke(300000, "com/bytedance/android/livesdk/widget/CommonBottomDialog", "show", null, args, this, extraInfo, true);
      }

      Diamond currentDiamond = this.diamond;
      int rechargePackage;
      // recharge_package falls back to 0 when no diamond is set.
      if (currentDiamond != null) {
         rechargePackage = currentDiamond.count;
      } else {
         rechargePackage = 0;
      }

      String reason = this.chargeReason;
      String page = this.requestPage;
      boolean firstRecharge = this.isFirstRecharge;
      Room room = (Room) DataChannelGlobal.GLOBAL.get(RoomSetting.class);
      boolean isAnchor;
      // This is true only when a room is in the global data channel and the current user owns it;
      // no room gives "0".
      if (room != null && UserService.getInstance().user().getCurrentUserId() == room.getOwnerUserId()) {
         isAnchor = true;
      } else {
         isAnchor = false;
      }

      // Reports that the billing choice page was shown.
      Map params = MapUtilsKt.mapOfPairs(new Pair[]{new Pair("abs_status", "1"), new Pair("user_id", String.valueOf(UserService.getInstance().user().getCurrentUserId())), new Pair("room_id", String.valueOf(EnterParams4.getRoomId())), new Pair("recharge_package", String.valueOf(rechargePackage)), new Pair("request_page", page), new Pair("charge_reason", reason), new Pair("pay_method", NetworkChecker9.getPayMethod()), new Pair("request_id", EnterParams4.getRequestId()), new Pair("is_anchor", isAnchor ? "1" : "0"), new Pair("is_first_recharge", !firstRecharge ? "0" : "1")});
      EventBuilder2 event = LiveEventFactory.createEvent("livesdk_recharge_billing_choice_page_show");
      event.putAllParams(params);
      event.report();
   }

   public BillingChoiceDialog(Context context, ChargeParams chargeParams) {
      super(context);
      this.context = context;
      this.chargeParams = chargeParams;
      Builder builder = new Builder(this.getContext());
      builder.message = this.getContext().getString(R.string.uyn);
      this.dialogHelper = builder.build();
      this.avatarViews = new ArrayList<>();
      // These start as "" so the show event does not send null for them unless a caller assigns
      // null.
      this.chargeReason = "";
      this.requestPage = "";
   }

   /**
    * Builds a flag image name from absData.priorityRegion. For example, "BR" lowercases to "br"
    * and gives "ttlive_ic_google_fop_set_br.png", while "FR", a null region or null absData give
    * "ttlive_ic_google_fop_set_gb.png".
    */
   public final String getRegionFlagUrl() {
      GetABSStatusResponse.ABSData data = this.absData;
      String region = null;
      String priorityRegion;
      if (data != null) {
         priorityRegion = data.priorityRegion;
         if (priorityRegion != null) {
            // Locale.ROOT keeps lowercasing independent of the device language, so matching
            // against the lowercase cases stays consistent.
            priorityRegion = priorityRegion.toLowerCase(Locale.ROOT);
         } else {
            priorityRegion = null;
         }
      } else {
         priorityRegion = null;
      }

      StringBuilder builder = StringBuilderUtils.newBuilder().append("ttlive_ic_google_fop_set_");
      // Only regions with a dedicated flag image are used; everything else falls back to "gb".
      if (priorityRegion != null) {
         // The hash only narrows the choice; each case still checks equals, because different
         // strings can share a hash.
         switch (priorityRegion.hashCode()) {
            case 3124:
               if (priorityRegion.equals("au")) {
                  region = "au";
               }
               break;
            case 3152:
               if (priorityRegion.equals("br")) {
                  region = "br";
               }
               break;
            case 3355:
               if (priorityRegion.equals("id")) {
                  region = "id";
               }
               break;
            case 3365:
               if (priorityRegion.equals("in")) {
                  region = "in";
               }
               break;
            case 3398:
               if (priorityRegion.equals("jp")) {
                  region = "jp";
               }
               break;
            case 3431:
               if (priorityRegion.equals("kr")) {
                  region = "kr";
               }
               break;
            case 3742:
               if (priorityRegion.equals("us")) {
                  region = "us";
               }
               break;
            case 3879:
               if (priorityRegion.equals("za")) {
                  region = "za";
               }
               break;
            case 100289:
               if (priorityRegion.equals("eea")) {
                  region = "eea";
               }
         }
      }

      String flagRegion = region;
      if (region == null) {
         flagRegion = "gb";
      }

      return StringBuilderUtils.toString(builder.append(flagRegion).append(".png"));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.dialogView = this.findViewById(R.id.ioq);
      View view;
      ViewGroup.LayoutParams layoutParams;
      // In landscape the sheet is 500dp wide with a wrap-content window. Gravity 81 is
      // Gravity.BOTTOM combined with CENTER_HORIZONTAL, which pins it to the bottom centre. In
      // portrait it fills the width (-1 is MATCH_PARENT).
      if (LandscapeChecker2.isLandscape(this.getContext())) {
         view = this.dialogView;
         if (view != null) {
            layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
               layoutParams.width = ViewHider.dpToPx(500);
            }
         }

         Window window = this.getWindow();
         if (window != null) {
            window.setLayout(-2, -2);
            window.setGravity(81);
         }
      } else {
         view = this.dialogView;
         if (view != null) {
            layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
               layoutParams.width = -1;
            }
         }
      }

      this.agreementText = (TextView)this.findViewById(R.id.ioo);
      this.primaryButton = this.findViewById(R.id.ior);
      this.secondaryButton = this.findViewById(R.id.iop);
      // The order added here decides which view shows which avatar index.
      this.avatarViews.add(this.findViewById(R.id.r1));
      this.avatarViews.add(this.findViewById(R.id.r2));
      this.avatarViews.add(this.findViewById(R.id.r3));
      this.avatarViews.add(this.findViewById(R.id.r4));
      this.avatarViews.add(this.findViewById(R.id.r5));
      this.iconView = (ImageView)this.findViewById(R.id.qx);
      this.avatarCountText = (TextView)this.findViewById(R.id.qz);
      view = this.primaryButton;
      if (view != null) {
         ViewUtils5.setOnClick(new ACListenerS148S0100000_30(this, 244), view);
      }

      view = this.secondaryButton;
      if (view != null) {
         ViewUtils5.setOnClick(new ACListenerS148S0100000_30(this, 245), view);
      }

      // The link string gets a leading space and is appended after the base agreement text.
      String linkText = StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append(' ').append((Object) this.getContext().getText(R.string.pzp)));
      SpannableStringBuilder text = (new SpannableStringBuilder(this.getContext().getText(R.string.pzq))).append(linkText);
      ActionLinkSpan2 linkSpan = new ActionLinkSpan2(this, 2);
      String fullText = text.toString();
      Locale locale = Locale.ROOT;
      String lowerText = fullText.toLowerCase(locale);
      // The span starts after the leading space of the link text.
      int spanStart = StringsKt.indexOf(lowerText, linkText.toLowerCase(locale), 0, false) + 1;
      int spanEnd = lowerText.length();

      try {
         // 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. A failure here is swallowed, so the text is
         // still shown, only without the link.
         text.setSpan(linkSpan, spanStart, spanEnd, 34);
      } catch (Throwable ignored) {
      }

      TextView textView = this.agreementText;
      if (textView != null) {
         textView.setText(text);
      }

      textView = this.agreementText;
      if (textView != null) {
         // Without LinkMovementMethod the clickable span would not receive taps.
         textView.setMovementMethod(LinkMovementMethod.getInstance());
      }

      textView = this.agreementText;
      if (textView != null) {
         textView.setHighlightColor(ColorResolver2.resolveColor(this.getContext(), R.color.dr));
      }

      try {
         // Any throwable from flag or avatar loading is caught here, so image problems do not stop
         // the cancel listener below from being set.
         WalletResourceLoader.loadInto(this.iconView, "tiktok_live_wallet_resource", this.getRegionFlagUrl(), ImageView.ScaleType.FIT_XY);
         GetABSStatusResponse.ABSData data = this.absData;
         if (data != null) {
            List<String> avatars = data.absPipoAvatars;
            if (avatars != null && !avatars.isEmpty()) {
               int size = avatars.size();
               int index = 0;

               while(true) {
                  // Reached when every avatar has been shown without exceeding five, for example
                  // with three avatars at indices 0 to 2.
                  if (index >= size) {
                     Result2.constructor_impl(Unit.INSTANCE);
                     break;
                  }

                  // At most five avatars are shown; more than that reveals the count label.
                  if (index >= 5) {
                     TextView countText = this.avatarCountText;
                     if (countText != null) {
                        ViewUtils5.setViewVisibility(countText, 0);
                     }
                     break;
                  }

                  ImageView avatarView = this.avatarViews.get(index);
                  // The view is made visible before its image request is issued.
                  ViewUtils5.applyVisibility(0, avatarView);
                  ImageRequestBuilder4 request = ImageLoader2.newBuilder().setUrl(avatars.get(index));
                  request.scaleType = ImageView.ScaleType.CENTER_CROP;
                  request.into(avatarView);
                  ++index;
               }
            }
         }
      } catch (Throwable e) {
         Result2.constructor_impl(new ResultFailure(e));
      }

      this.setOnCancelListener(new SheetCancelListener3(this, 11));
   }

   @Override
   public final void onStop() {
      super.onStop();
      // The helper is dismissed and the listener cleared, so nothing calls back into a stopped
      // dialog.
      LiveBaseDialog dialog = this.dialogHelper;
      dialog.dismiss();
      DialogUtils4.dismissSafely(dialog);
      this.dialogListener = null;
   }
}
