/*
 * Limits an edit field to a length set at construction. It computes the length each edit would
 * produce. Reaching the limit shows a toast once, unless the presenter suppresses it, and going
 * past the limit rejects the whole edit.
 */
package app.ui;

import Y.ARunnableS111S0100000_26;

import android.text.InputFilter;
import android.text.Spanned;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class LimitInputFilter implements InputFilter {
   public boolean toastShown;
   public final int maxLength;
   public final EditFieldPresenter presenter;

   /**
    * A maxLength of 0 or less turns the filter off: no toast is shown and every edit is accepted.
    */
   public LimitInputFilter(int maxLength, EditFieldPresenter presenter) {
      this.maxLength = maxLength;
      this.presenter = presenter;
   }

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      int length;
      if (dest != null) {
         length = dest.length();
      } else {
         length = 0;
      }

      // Length the text would have after this edit.
      length = end - start + length - (dend - dstart);
      // Example with maxLength 20: the field holds 20 characters and 5 are selected when 1 is
      // typed. The length is 1 + 20 - 5 = 16, so the edit passes. No toast follows either, unless
      // the limit was already reached.
      int limit = this.maxLength;
      if (limit > 0 && length >= limit && !this.toastShown && !this.presenter.suppressed) {
         ToastUtils.showToast(R.string.w9r);
         this.toastShown = true;
         LiveEditText editText = this.presenter.countView;
         if (editText != null) {
            // If a count view exists, a runnable built from this filter is posted on it with a
            // 1500 ms delay.
            HandlerHook.viewPostDelay(editText, new ARunnableS111S0100000_26(this, 114), 1500L);
         }
      }

      limit = this.maxLength;
      // Returning an empty string drops all of the inserted text, and returning null accepts the
      // edit unchanged.
      return (CharSequence)(limit > 0 && length > limit ? "" : null);
   }
}
