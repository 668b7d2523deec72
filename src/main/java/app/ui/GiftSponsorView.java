/*
 * Shows a gift sponsor banner inflated from a layout, with an icon, a gallery entrance label and a
 * description of the remaining count. setup loads the icon and restarts the description marquee
 * after a delay. updateText keeps a running count in leftNum and builds the description from one
 * of four formatted strings, chosen by whether a recipient is named and whether the gift manager
 * reports isEoy. It then colors and bolds the count digits, and a count of zero or below shows one
 * of two fixed strings instead.
 */
package app.ui;

import Y.ARunnableS111S0100000_26;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.a0;

public final class GiftSponsorView extends FrameLayout implements BlockableView {
   public static final int NO_VALUE = 0;
   public TextView giftGalleryEntrance;
   public AvatarView6 giftIcon;
   /**
    * Set from updateText's count, or lowered by one when that count is null; it can reach zero or
    * go below.
    */
   public long leftNum;
   public TextView sponsorDescText;
   /**
    * Reset on every updateText call and set true only when a recipient is named and isEoy holds.
    */
   public boolean textLong;
   public GiftSponsorView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      FrameLayout.inflate(context, R.layout.gnb, this);
      this.sponsorDescText = (TextView)this.findViewById(R.id.zj3);
      this.giftGalleryEntrance = (TextView)this.findViewById(R.id.yw1);
      this.giftIcon = (AvatarView6)this.findViewById(R.id.le5);
   }

   @Override
   public final boolean isBlocking() {
      return false;
   }

   public final void setup(ImageModel model) {
      // A null image model skips loading and leaves the current icon in place.
      if (model != null) {
         ImageRequestBuilder4 request = ImageLoader2.getInstance().load(model);
         request.scaleType = ImageView.ScaleType.CENTER_INSIDE;
         request.into(this.giftIcon);
      }

      TextView descText = this.sponsorDescText;
      if (descText != null) {
         descText.setSelected(false);
         descText.setEllipsize(null);
         HandlerHook.viewPostDelay(descText, new ARunnableS111S0100000_26(descText, 65), (long)1000);
      }
   }

   public final void updateText(Long count, boolean withRecipient) {
      // Example: leftNum 3 with a null count gives 2, which is positive, so leftText is "2"; a
      // count of 0 instead falls through to the fixed empty text.
      if (count != null) {
         this.leftNum = count.longValue();
      } else {
         --this.leftNum;
      }

      this.textLong = false;
      boolean eoy = GiftManager.inst().isEoy();
      long left = this.leftNum;
      if (left > 0L) {
         String leftText = String.valueOf(left);
         String text;
         if (withRecipient) {
            if (eoy) {
               this.textLong = true;
               text = DisplayUtils3.getStringFormatted(R.string.vbw, new Object[]{leftText, UserNameFormatter.formatName(GiftRecipientHolder.getCurrentRecipient())});
               text = ViewUtils5.format(Locale.US, "%s", Arrays.copyOf(new Object[]{text}, 1));
            } else {
               Locale locale = Locale.US;
               left = this.leftNum;
               // The plural form is picked from the count narrowed to int, and the format receives
               // the Long count and the formatted recipient name.
               text = DisplayUtils3.getQuantityStringFormatted(R.plurals.un, (int)left, new Object[]{left, UserNameFormatter.formatName(GiftRecipientHolder.getCurrentRecipient())});
               text = ViewUtils5.format(locale, "%s", Arrays.copyOf(new Object[]{text}, 1));
            }
         } else if (eoy) {
            String format = this.getContext().getString(R.string.vbv, new Object[]{leftText});
            text = ViewUtils5.format(Locale.US, format, Arrays.copyOf(new Object[0], 0));
         } else {
            left = this.leftNum;
            text = this.getContext().getString(R.string.o1b);
            text = ViewUtils5.format(Locale.US, text, Arrays.copyOf(new Object[]{left}, 1));
         }

         // The result is used as the start of the count digits in the final text; a negative or
         // out-of-range value skips all styling.
         int start = a0.LJJIL(text, leftText, 0, false, 6);
         SpannableStringBuilder builder = new SpannableStringBuilder(text);
         if (start >= 0 && start + leftText.length() <= text.length()) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does
            // not extend the highlight. A text that begins "2 " gives start 0 and end 1.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(-340459);
            int end = leftText.length() + start;
            // Each span sits in its own try, so a failure on the color span still lets the bold
            // span apply.
            try {
               builder.setSpan(colorSpan, start, end, 33);
            } catch (Throwable e) {
               // a span that cannot be set leaves the text unstyled
            }

            // The digits are bolded with a 17-unit typeface at weight 700 over the same range.
            TypefaceSpan2 typefaceSpan = new TypefaceSpan2(TextStyleHelper.createTypeface(17.0F, 700, this.getContext()));
            int boldEnd = leftText.length() + start;
            try {
               builder.setSpan(typefaceSpan, start, boldEnd, 33);
            } catch (Throwable e) {
               // a span that cannot be set leaves the text unstyled
            }
         }

         TextView descText = this.sponsorDescText;
         if (descText != null) {
            descText.setText(builder);
         }
      } else {
         TextView descText = this.sponsorDescText;
         if (descText != null) {
            String emptyText;
            // A count of zero or below shows a fixed message, chosen only by isEoy.
            if (eoy) {
               emptyText = this.getContext().getString(R.string.vbu);
            } else {
               emptyText = this.getContext().getString(R.string.o1a);
            }

            descText.setText(emptyText);
         }
      }
   }

   public final TextView getGiftGalleryEntrance() {
      return this.giftGalleryEntrance;
   }

   public final AvatarView6 getGiftIcon() {
      return this.giftIcon;
   }

   public final long getLeftNum() {
      return this.leftNum;
   }

   public final TextView getSponsorDescText() {
      return this.sponsorDescText;
   }

   public final void setGiftGalleryEntrance(TextView view) {
      this.giftGalleryEntrance = view;
   }

   public final void setGiftIcon(AvatarView6 icon) {
      this.giftIcon = icon;
   }

   public final void setLeftNum(long leftNum) {
      this.leftNum = leftNum;
   }

   public final void setSponsorDescText(TextView view) {
      this.sponsorDescText = view;
   }

   public final void setTextLong(boolean textLong) {
      this.textLong = textLong;
   }
}
