/*
 * Runs one of two UI tasks for e-commerce cards, chosen by taskIndex. Index 0 sets the text,
 * colors, background and click handling of a TuxButton. Index 1 creates or reuses a VsaCardView
 * presenter on a VsaCard, binds card data to it and marks the card shown or hands it to tracking.
 * The same untyped fields mean different things in each task: context, for example, holds an
 * Integer click type in task 0 but a Context in task 1. Both tasks go through trace labels and
 * ExceptionFilter, and showVsaCard also catches its own throwables.
 */
package Y;

import X.CardStyleUtils;
import X.ExceptionFilter;
import X.StringUtils;
import X.TrackingConfig;
import X.TraceLogger;
import X.TuxButton;
import X.ViewUtils;
import X.VsaCard;
import X.VsaCardActions;
import X.VsaCardCache;
import X.VsaCardManager;
import X.VsaCardView;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import clicks.ButtonClickListener;
import clicks.CardClickListener;

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ComponentThemeConfig;
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean.VSACardsResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.AwemeTextLabelModel;

import kotlin.jvm.functions.Function0;

public class VsaCardRunnable implements Runnable {
   public final int taskIndex;
   /**
    * Button label in task 0; in task 1, the value checked by VsaCardCache.matchesCard and passed
    * to VsaCardActions.
    */
   public String text;
   /**
    * A TuxButton that gets restyled in task 0, but the VsaCard holding presenter, callbacks and
    * shown in task 1.
    */
   public Object buttonView;
   /**
    * A ComponentThemeConfig of colors and radius in task 0; the Aweme that is matched and labelled
    * in task 1.
    */
   public Object styleType;
   /**
    * An Integer click type, possibly null, in task 0; the Context for a new presenter and for
    * tracking in task 1.
    */
   public Object context;
   /**
    * The TuxButton that receives the click listener in task 0; the Fragment for a new presenter in
    * task 1.
    */
   public Object vsaCardData;
   /**
    * The Function0 for click type 1 in task 0; the VSACardData bound to the presenter in task 1.
    */
   public Object coverBitmap;
   /**
    * The Function0 for click type 2 in task 0; the Bitmap given to TrackingConfig in task 1.
    */
   public Object fallback;
   /**
    * The Function0 for click type 3 in task 0; the Aweme passed to VsaCardActions in task 1.
    */
   public Object aweme;

   public VsaCardRunnable(String text, Object buttonView, Object styleType, Object context, Object vsaCardData, Object coverBitmap, Object fallback, Object aweme, int taskIndex) {
      this.taskIndex = taskIndex;
      this.text = text;
      this.buttonView = buttonView;
      this.styleType = styleType;
      this.context = context;
      this.vsaCardData = vsaCardData;
      this.coverBitmap = coverBitmap;
      this.fallback = fallback;
      this.aweme = aweme;
   }

   public static final void setProductButtonInfoTask(VsaCardRunnable this_) {
      TraceLogger.begin("EcFypContentCardViewUtil@1069.setProductButtonInfo$1$1");
      try {
         this_.setProductButtonInfo();
      } catch (Throwable e) {
         if (!ExceptionFilter.isSafe(e)) {
            throw e;
         }
      }

      TraceLogger.end("EcFypContentCardViewUtil@1069.setProductButtonInfo$1$1");
   }

   public static final void showVsaCardTask(VsaCardRunnable this_) {
      TraceLogger.begin("EcUgVSAManager@aafd.firstShowVSAProductCard$lambda$22$lambda$20$$inlined$runOnMainThread$1");
      try {
         this_.showVsaCard();
      } catch (Throwable e) {
         if (!ExceptionFilter.isSafe(e)) {
            throw e;
         }
      }

      TraceLogger.end("EcUgVSAManager@aafd.firstShowVSAProductCard$lambda$22$lambda$20$$inlined$runOnMainThread$1");
   }

   public final void setProductButtonInfo() {
      // When isNotEmpty rejects the text, the current label stays, but the styling below still
      // runs.
      if (StringUtils.isNotEmpty(this.text)) {
         ((TuxButton)this.buttonView).setText(this.text);
      }

      TuxButton button = (TuxButton)this.buttonView;
      Integer textColor = ((ComponentThemeConfig)this.styleType).getTextColor();
      Integer solidColor = ((ComponentThemeConfig)this.styleType).getSolidColor();
      Integer cornerRadius = ((ComponentThemeConfig)this.styleType).getCornerRadius();
      button.setButtonVariant(0);
      if (textColor != null) {
         // A null text color leaves the current color. The background is applied anyway at opacity
         // 1.0F, in contrast to the 0.4F of type 100.
         button.setTextColorRes(textColor);
      }
      CardStyleUtils.applyBackground(button, solidColor, cornerRadius, 1.0F);
      // A null click type skips all click handling, leaving only the styling above.
      Integer clickType = (Integer)this.context;
      if (clickType != null) {
         // Types 1, 2 and 3 attach a ButtonClickListener with the Function0 from coverBitmap,
         // fallback or aweme and a third argument of 6, 7 or 8. Any value other than these and 100
         // attaches nothing.
         if (clickType == 1) {
            TuxButton clickTarget = (TuxButton)this.vsaCardData;
            ViewUtils.setSafeClick(new ButtonClickListener(clickTarget, (Function0)this.coverBitmap, 6), clickTarget);
         } else if (clickType == 2) {
            TuxButton clickTarget = (TuxButton)this.vsaCardData;
            ViewUtils.setSafeClick(new ButtonClickListener(clickTarget, (Function0)this.fallback, 7), clickTarget);
         } else if (clickType == 3) {
            TuxButton clickTarget = (TuxButton)this.vsaCardData;
            ViewUtils.setSafeClick(new ButtonClickListener(clickTarget, (Function0)this.aweme, 8), clickTarget);
         } else if (clickType == 100) {
            TuxButton clickTarget = (TuxButton)this.vsaCardData;
            // Unlike types 1 to 3, this listener takes no callback from the fields.
            ViewUtils.setSafeClick(new CardClickListener(0), clickTarget);
            // Restyles the button with the secondary color at reduced opacity.
            TuxButton secondButton = (TuxButton)this.buttonView;
            Integer secondTextColor = ((ComponentThemeConfig)this.styleType).getTextColor();
            Integer solidColorSecond = ((ComponentThemeConfig)this.styleType).getSolidColorSecond();
            Integer secondCornerRadius = ((ComponentThemeConfig)this.styleType).getCornerRadius();
            secondButton.setButtonVariant(0);
            if (secondTextColor != null) {
               secondButton.setTextColorRes(secondTextColor);
            }
            // Overwrites the full-opacity background applied earlier in this method, so type 100
            // ends with solidColorSecond at 0.4F.
            CardStyleUtils.applyBackground(secondButton, solidColorSecond, secondCornerRadius, 0.4F);
         }
      }
   }

   public final void showVsaCard() {
      try {
         VsaCardView current;
         // Reuses the existing card view only when it matches this item and is attached.
         if (((VsaCard)this.buttonView).presenter == null
               || !VsaCardCache.matchesCard((Aweme)this.styleType, this.text)
               || (current = ((VsaCard)this.buttonView).presenter) == null
               || !current.attached) {
            // Any old presenter is released before the field is overwritten by the new one.
            VsaCardView oldPresenter = ((VsaCard)this.buttonView).presenter;
            if (oldPresenter != null) {
               oldPresenter.release();
            }

            // The label name is null when the aweme has no raw ad or its ad has no label; the
            // presenter is then built with a null label.
            AwemeRawAd awemeRawAd = ((Aweme)this.styleType).getAwemeRawAd();
            AwemeTextLabelModel label;
            String labelName;
            if (awemeRawAd != null && (label = awemeRawAd.getLabel()) != null) {
               labelName = label.getLabelName();
            } else {
               labelName = null;
            }
            ((VsaCard)this.buttonView).presenter = new VsaCardView((Context)this.context, (Fragment)this.vsaCardData, labelName);
         }

         VsaCard card = (VsaCard)this.buttonView;
         VsaCardView presenter = card.presenter;
         // Runs on both the reuse and the rebuild path, so a reused presenter is also bound again
         // with the current data and the card's click and expose callbacks.
         if (presenter != null) {
            presenter.bind((VSACardsResponse.VSACardData)this.coverBitmap, new VsaCardActions(this.text, card, (Aweme)this.aweme, (Aweme)this.styleType), card.clickCallback, card.exposeCallback);
         }

         // When VsaCardManager.enabled is false, the card goes to TrackingConfig.bindCard with the
         // fallback bitmap and shown is left unchanged. Only the enabled path sets shown.
         if (!VsaCardManager.enabled) {
            TrackingConfig.bindCard((Context)this.context, (VsaCard)this.buttonView, true, (Bitmap)this.fallback);
            return;
         }
         ((VsaCard)this.buttonView).shown = true;
      } catch (Throwable e) {
         // Errors while showing the card are ignored.
      }
   }

   @Override
   public final void run() {
      // Dispatches on the fixed index; values other than 0 and 1 do nothing.
      switch (this.taskIndex) {
         case 0:
            setProductButtonInfoTask(this);
            break;
         case 1:
            showVsaCardTask(this);
            break;
      }
   }

   @Override
   public String toString() {
      // Prefixes the default identity string with the task index, for example "1_" for the card
      // task.
      return this.taskIndex + "_" + super.toString();
   }
}
