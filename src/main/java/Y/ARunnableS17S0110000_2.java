/*
 * Runs one of three deferred view actions chosen by $t, each driven by the flag in $mIsFull. Cases
 * 0 and 1 slide a view or an icon down by 40 dp over 250 ms, but only when the flag is set. Case 2
 * sets an edit text's focusability from the flag. With the flag set it also focuses the edit text,
 * moves the cursor to the end and shows the keyboard; without it, it hides the keyboard.
 */
package Y;

import X.DpConverter2;
import X.EditTextHooks;
import X.EncodedText;
import X.ExceptionFilter;
import X.TraceLogger;
import X.ViewUtils5;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.mix.addfeed.DefaultMixListCell;

public class ARunnableS17S0110000_2 implements Runnable {
   // Selects which body run() executes.
   public final int $t;
   public boolean $mIsFull;
   /**
    * Cast per case to a View, a TuxIconView or a DefaultMixListCell.
    */
   public Object this$0;

   public ARunnableS17S0110000_2(Object obj, boolean flag, int i) {
      this.$t = i;
      this.this$0 = obj;
      this.$mIsFull = flag;
   }

   public static final void run$0(ARunnableS17S0110000_2 this$0) {
      TraceLogger.begin("FullScreenScene@9526.showSaveBtn$3$1");

      try {
         // With the flag clear the view is left where it is; there is no opposite animation here.
         if (this$0.$mIsFull) {
            ((View)this$0.this$0).animate().translationY(DpConverter2.dpToPx(40)).setDuration(250L).start();
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("FullScreenScene@9526.showSaveBtn$3$1");
   }

   public static final void run$1(ARunnableS17S0110000_2 this$0) {
      TraceLogger.begin("FullScreenScene@9526.showSaveBtn$4$1");

      try {
         if (this$0.$mIsFull) {
            ((TuxIconView)this$0.this$0).animate().translationY(DpConverter2.dpToPx(40)).setDuration(250L).start();
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("FullScreenScene@9526.showSaveBtn$4$1");
   }

   public static final void run$2(ARunnableS17S0110000_2 this$0) {
      TraceLogger.begin("DefaultMixListCell@4057.updateKeyboardFocus$1");

      try {
         this$0.applyKeyboardFocus();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("DefaultMixListCell@4057.updateKeyboardFocus$1");
   }

   // Makes the edit text focusable and shows the keyboard, or hides the keyboard.
   public final void applyKeyboardFocus() {
      // The service lookup can return null, so both keyboard calls below are guarded while the
      // focus changes still apply.
      InputMethodManager inputMethodManager = (InputMethodManager)ViewUtils5.getSystemService(
         ((DefaultMixListCell)this.this$0).itemView.getContext(), "input_method");
      ((DefaultMixListCell)this.this$0).editText.setFocusable(this.$mIsFull);
      ((DefaultMixListCell)this.this$0).editText.setFocusableInTouchMode(this.$mIsFull);
      if (this.$mIsFull) {
         ((DefaultMixListCell)this.this$0).editText.requestFocus();
         EditText editText = ((DefaultMixListCell)this.this$0).editText;
         // Put the cursor at the end of the current text.
         editText.setSelection(EditTextHooks.getText(
            editText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HP2DaCvshZtcIMeggwCuwxXF02/i1xHlZ+1g==", null)
         ).toString().length());
         if (inputMethodManager != null) {
            // Flag 2 is InputMethodManager.SHOW_FORCED.
            inputMethodManager.showSoftInput(((DefaultMixListCell)this.this$0).editText, 2);
         }
      } else if (inputMethodManager != null) {
         // The window token ties the hide request to the window that holds the edit text.
         inputMethodManager.hideSoftInputFromWindow(((DefaultMixListCell)this.this$0).editText.getWindowToken(), 0);
      }
   }

   @Override
   public final void run() {
      // Any $t other than 0, 1 or 2 does nothing.
      switch (this.$t) {
         case 0:
            run$0(this);
            break;
         case 1:
            run$1(this);
            break;
         case 2:
            run$2(this);
      }

   }

   @Override
   public String toString() {
      return this.$t + "_" + super.toString();
   }
}
