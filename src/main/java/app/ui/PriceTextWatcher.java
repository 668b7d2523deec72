/*
 * Text watcher on the custom-amount field of the treasure box dialog that turns each edit into a
 * package choice. After every change it parses the text to a long and stores it as the dialog's
 * enteredAmount. It finds the first pay model whose package count equals that amount and shows
 * that model's price and token display, or the defaults. It then marks the amount as in or out of
 * the allowed range and writes the match, which may be null, into the dialog's pending and
 * selected items. Any exception along the way resets that state instead.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bytedance.android.livesdk.iap.AbsIapPricing;
import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.TreasureBoxDialog;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

import webcast.data.SuperFanPackage;
import webcast.data.SuperFanPriceInfo;

public final class PriceTextWatcher implements TextWatcher {
   public final TreasureBoxDialog dialog;
   /**
    * Raw list; each element is cast to FansProductPayModel during the search.
    */
   public final List fansJoinPayModeList;
   public final ScalableTextView2 fansJoinPayPriceTv;
   public final String defaultPrice;
   public final ScalableTextView2 fansJoinPayTokenTv;
   public final String defaultMoneyDisplay;
   /**
    * Inclusive bounds: with min 1 and max 100, an entry of 100 is valid and 101 is not.
    */
   public final long maxAmount;
   public final long minAmount;
   public final View fansJoinPayItemBgView;
   public final View tipView;

   public PriceTextWatcher(TreasureBoxDialog dialog, List fansJoinPayModeList, ScalableTextView2 fansJoinPayPriceTv, String defaultPrice, ScalableTextView2 fansJoinPayTokenTv, String defaultMoneyDisplay, long maxAmount, long minAmount, View fansJoinPayItemBgView, View tipView) {
      this.dialog = dialog;
      this.fansJoinPayModeList = fansJoinPayModeList;
      this.fansJoinPayPriceTv = fansJoinPayPriceTv;
      this.defaultPrice = defaultPrice;
      this.fansJoinPayTokenTv = fansJoinPayTokenTv;
      this.defaultMoneyDisplay = defaultMoneyDisplay;
      this.maxAmount = maxAmount;
      this.minAmount = minAmount;
      this.fansJoinPayItemBgView = fansJoinPayItemBgView;
      this.tipView = tipView;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      try {
         TreasureBoxDialog dialog = this.dialog;
         String text;
         long amount;
         // A null editable counts as zero rather than as a parse failure.
         if (editable != null && (text = editable.toString()) != null) {
            amount = CastLongProtector.parseLong(text);
         } else {
            amount = 0L;
         }

         // Stored before the search, because the search compares each package count against this
         // field.
         dialog.enteredAmount = amount;
         // Find the package whose count matches the entered amount
         Iterator iterator = this.fansJoinPayModeList.iterator();
         Object item;
         SuperFanPackage superFanPackage;
         // Linear scan that skips models without a package. For counts 1, 5 and 10, an entry of 5
         // stops at the second model, while an entry of 7 ends with item null.
         do {
            if (!iterator.hasNext()) {
               item = null;
               break;
            }

            item = iterator.next();
            superFanPackage = ((FansProductPayModel) item).superFanPackage;
         } while (superFanPackage == null || superFanPackage.count != this.dialog.enteredAmount);

         FansProductPayModel payModel = (FansProductPayModel) item;
         IapProductDetail detail;
         AbsIapPricing oneTimePurchaseProduct;
         String price;
         // Each missing link in the chain from the model down to its price falls back to
         // defaultPrice.
         if (payModel == null || (detail = payModel.productDetail) == null
               || (oneTimePurchaseProduct = detail.oneTimePurchaseProduct) == null
               || (price = oneTimePurchaseProduct.price) == null) {
            price = this.defaultPrice;
         }

         TreasureBoxDialog.setAutoSizeText(this.fansJoinPayPriceTv, price);
         SuperFanPackage matchedPackage;
         SuperFanPriceInfo secondaryCurrencyPrice;
         String moneyDisplay;
         if (payModel == null || (matchedPackage = payModel.superFanPackage) == null
               || (secondaryCurrencyPrice = matchedPackage.secondarycurrencyprice) == null
               || (moneyDisplay = secondaryCurrencyPrice.moneyDisplay) == null) {
            moneyDisplay = this.defaultMoneyDisplay;
         }

         TreasureBoxDialog.setAutoSizeText(this.fansJoinPayTokenTv, moneyDisplay);
         long enteredAmount = this.dialog.enteredAmount;
         // The range check does not depend on the package match, so an in-range amount with no
         // matching package still gets the normal background.
         if (enteredAmount <= this.maxAmount && enteredAmount >= this.minAmount) {
            this.fansJoinPayItemBgView.setBackground(ResUtils.getDrawableResource(R.drawable.eb0));
            LiveUtilsKt.setGone(this.tipView);
         } else {
            // Out-of-range amounts get drawable eb2 and make the tip visible.
            this.fansJoinPayItemBgView.setBackground(ResUtils.getDrawableResource(R.drawable.eb2));
            LiveUtilsKt.setVisible(this.tipView);
         }

         TreasureBoxDialog selectingDialog = this.dialog;
         // Typing a custom amount clears the preset flag on both paths, and both item fields
         // receive the same match.
         selectingDialog.presetSelected = false;
         selectingDialog.pendingItem = payModel;
         selectingDialog.selectedItem = payModel;
      } catch (Exception e) {
         // Invalid input resets the custom amount to its defaults
         TreasureBoxDialog dialog = this.dialog;
         dialog.enteredAmount = 0L;
         TreasureBoxDialog.setAutoSizeText(this.fansJoinPayPriceTv, this.defaultPrice);
         TreasureBoxDialog.setAutoSizeText(this.fansJoinPayTokenTv, this.defaultMoneyDisplay);
         this.fansJoinPayItemBgView.setBackground(ResUtils.getDrawableResource(R.drawable.eb0));
         LiveUtilsKt.setGone(this.tipView);
         dialog.presetSelected = false;
         dialog.pendingItem = null;
         dialog.selectedItem = null;
      }
   }

   /**
    * Nothing happens before or during the change; all handling waits for afterTextChanged.
    */
   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
