/*
 * Focus listener for the custom-amount message field in the treasure box dialog. Losing focus
 * hides the soft keyboard. If the amount is positive, the message view is relabeled. Otherwise the
 * price, token text, background, tip, selection fields and input text are reset to their defaults.
 * It then shows the clear icon and enables the focus view. Gaining focus only hides the clear
 * icon. It reads and writes the dialog's enteredAmount, presetSelected, pendingItem and
 * selectedItem fields, which PriceTextWatcher also updates.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.TreasureBoxDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class EditFocusListener implements View.OnFocusChangeListener {
   public final TreasureBoxDialog dialog;
   public final LiveEditText fansJoinPayMsgEt;
   public final ScalableTextView2 fansJoinPayMsgTv;
   public final LiveIconView fansJoinPayMsgEtClearView;
   public final FansJoinFocusView fansJoinFocusView;
   public final ScalableTextView2 fansJoinPayPriceTv;
   /**
    * The default price and token texts are put back whenever the amount is reset.
    */
   public final String defaultPrice;
   public final ScalableTextView2 fansJoinPayTokenTv;
   public final String defaultMoneyDisplay;
   public final View fansJoinPayItemBgView;
   public final View tipView;

   public EditFocusListener(TreasureBoxDialog dialog, LiveEditText fansJoinPayMsgEt, ScalableTextView2 fansJoinPayMsgTv, LiveIconView fansJoinPayMsgEtClearView, FansJoinFocusView fansJoinFocusView, ScalableTextView2 fansJoinPayPriceTv, String defaultPrice, ScalableTextView2 fansJoinPayTokenTv, String defaultMoneyDisplay, View fansJoinPayItemBgView, View tipView) {
      this.dialog = dialog;
      this.fansJoinPayMsgEt = fansJoinPayMsgEt;
      this.fansJoinPayMsgTv = fansJoinPayMsgTv;
      this.fansJoinPayMsgEtClearView = fansJoinPayMsgEtClearView;
      this.fansJoinFocusView = fansJoinFocusView;
      this.fansJoinPayPriceTv = fansJoinPayPriceTv;
      this.defaultPrice = defaultPrice;
      this.fansJoinPayTokenTv = fansJoinPayTokenTv;
      this.defaultMoneyDisplay = defaultMoneyDisplay;
      this.fansJoinPayItemBgView = fansJoinPayItemBgView;
      this.tipView = tipView;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      // Focus loss does all the work; the return at its end limits focus gain to a single step.
      if (!hasFocus) {
         Context context = this.dialog.getContext();
         Object service;
         if (context != null) {
            service = ViewUtils5.getSystemService(context, "input_method");
         } else {
            service = null;
         }

         // Stays null when there is no context or the service is not an InputMethodManager, and
         // then hiding the keyboard is skipped.
         InputMethodManager manager;
         if (service instanceof InputMethodManager) {
            manager = (InputMethodManager) service;
         } else {
            manager = null;
         }

         if (manager != null) {
            manager.hideSoftInputFromWindow(this.fansJoinPayMsgEt.getWindowToken(), 0);
         }

         TreasureBoxDialog dialog = this.dialog;
         // A positive amount, e.g. 5, keeps the current price and selection and only relabels the
         // message view. Zero or a negative value, e.g. -3, goes to the reset and is stored as 0.
         if (dialog.enteredAmount > 0L) {
            this.fansJoinPayMsgTv.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ResUtils.getStringResource(R.string.xn4)).append(" x ")));
         } else {
            // No amount entered: reset prices, selection and input
            dialog.enteredAmount = 0L;
            TreasureBoxDialog.setAutoSizeText(this.fansJoinPayPriceTv, this.defaultPrice);
            TreasureBoxDialog.setAutoSizeText(this.fansJoinPayTokenTv, this.defaultMoneyDisplay);
            // Drawable eb0 is the same background that PriceTextWatcher sets for an in-range
            // amount.
            this.fansJoinPayItemBgView.setBackground(ResUtils.getDrawableResource(R.drawable.eb0));
            LiveUtilsKt.setGone(this.tipView);
            dialog.presetSelected = false;
            dialog.pendingItem = null;
            dialog.selectedItem = null;
            this.fansJoinPayMsgTv.setText(ResUtils.getStringResource(R.string.xn5));
            // The editable comes through ApiCallHooks; when that returns null, the field text is
            // left as it is.
            Editable editable = ApiCallHooks.hookLiveEditTextText(this.fansJoinPayMsgEt, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+S8d1xf5Awtw8NiOjMLgVexwBnvMh4DCfVZiA/jBU02m83S0LyIug66OBxBKsrZYczYkmzG2RXQR", null));
            if (editable != null) {
               editable.clear();
            }
         }

         LiveUtilsKt.setVisible(this.fansJoinPayMsgEtClearView);
         FansJoinFocusView focusView = this.fansJoinFocusView;
         focusView.focusEnabled = true;
         Handler handler = focusView.handler;
         ViewUtils5.sendMessageDelayed(handler, handler.obtainMessage(), 500L);
         focusView.handler.removeCallbacksAndMessages(null);
         return;
      }

      // Reached only while the field has focus.
      LiveUtilsKt.setGone(this.fansJoinPayMsgEtClearView);
   }
}
