/*
 * Click handler that passes 300 ms to its debouncing base class, then moves focus into the
 * custom-amount message field of the treasure box dialog and opens the soft keyboard for it. It
 * then relabels the message text view, reapplies the dialog's pending item and enables the focus
 * view. Its only fields are the dialog and views passed in, so all the state it changes lives in
 * them.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.TreasureBoxDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class DebouncedFocusClick extends DebouncedClickListener9 {
   public final LiveEditText fansJoinPayMsgEt;
   public final TreasureBoxDialog dialog;
   public final ScalableTextView2 fansJoinPayMsgTv;
   public final ViewBackgroundUpdater backgroundUpdater;
   public final FansJoinFocusView fansJoinFocusView;

   public DebouncedFocusClick(LiveEditText fansJoinPayMsgEt, TreasureBoxDialog dialog, ScalableTextView2 fansJoinPayMsgTv, ViewBackgroundUpdater backgroundUpdater, FansJoinFocusView fansJoinFocusView) {
      super(300L);
      this.fansJoinPayMsgEt = fansJoinPayMsgEt;
      this.dialog = dialog;
      this.fansJoinPayMsgTv = fansJoinPayMsgTv;
      this.backgroundUpdater = backgroundUpdater;
      this.fansJoinFocusView = fansJoinFocusView;
   }

   @Override
   public final void onDebouncedClick(View view) {
      // With a null view the whole handler does nothing.
      if (view != null) {
         this.fansJoinPayMsgEt.requestFocus();
         Context context = this.dialog.getContext();
         Object service;
         // Without a context no service is looked up, so the keyboard is simply not shown.
         if (context != null) {
            service = ViewUtils5.getSystemService(context, "input_method");
         } else {
            service = null;
         }

         if (service instanceof InputMethodManager) {
            InputMethodManager manager = (InputMethodManager) service;
            if (manager != null) {
               manager.showSoftInput(this.fansJoinPayMsgEt, 0);
            }
         }

         this.fansJoinPayMsgTv.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ResUtils.getStringResource(R.string.xn4)).append(" x ")));
         TreasureBoxDialog dialog = this.dialog;
         // Passes the dialog's own current pending item back in, through the background updater
         // given to this listener.
         dialog.selectItem(this.backgroundUpdater, dialog.pendingItem);
         FansJoinFocusView focusView = this.fansJoinFocusView;
         focusView.focusEnabled = true;
         Handler handler = focusView.handler;
         ViewUtils5.sendMessageDelayed(handler, handler.obtainMessage(), 500L);
         focusView.handler.removeCallbacksAndMessages(null);
      }
   }
}
