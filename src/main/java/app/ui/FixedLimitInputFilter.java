/*
 * Caps an edit field at a fixed 100 characters. It computes the length each edit would produce.
 * Reaching the cap shows a toast once, unless the field state suppresses it, and going past the
 * cap rejects the whole edit.
 */
package app.ui;

import Y.ARunnableS111S0100000_26;

import android.text.InputFilter;
import android.text.Spanned;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class FixedLimitInputFilter implements InputFilter {
   /**
    * Set after the first toast so later edits at the cap do not toast again; nothing in filter
    * itself clears it.
    */
   public boolean toastShown;
   public final int maxLength = 100;
   public final EditFieldState state;

   public FixedLimitInputFilter(EditFieldState state) {
      this.state = state;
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
      int limit = this.maxLength;
      // The toast fires once the length reaches the limit, which is one character before edits
      // start being rejected.
      if (limit > 0 && length >= limit && !this.toastShown && !this.state.suppressed) {
         ToastUtils.showToast(R.string.w9r);
         this.toastShown = true;
         LiveEditText editText = this.state.countView;
         if (editText != null) {
            // If a count view exists, a runnable built from this filter is posted on it with a
            // 1500 ms delay.
            HandlerHook.viewPostDelay(editText, new ARunnableS111S0100000_26(this, 115), 1500L);
         }
      }

      limit = this.maxLength;
      // Returning an empty string drops all of the inserted text, and returning null accepts the
      // edit unchanged. Example: 98 characters plus a 3-character paste gives 101, so nothing is
      // pasted. Typing up to exactly 100 is accepted.
      return (CharSequence)(limit > 0 && length > limit ? "" : null);
   }
}
