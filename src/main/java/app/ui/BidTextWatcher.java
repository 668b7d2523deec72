/*
 * Keeps a max-bid input's confirm button in step with its text. After each change the text is
 * stored as a String on the target fragment's view model. The button is then enabled at full alpha
 * when the text is non-empty, or disabled and dimmed when it is empty. The kind code fixed at
 * construction picks which fragment type target is cast to, and so which static helper runs. The
 * before-change and on-change callbacks do nothing for either kind.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsMaxBidFragment;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.BidViewModel;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.MaxBidFragment;

public class BidTextWatcher implements TextWatcher {
   // 0: target is a UsMaxBidFragment, 1: target is a MaxBidFragment
   public final int kind; 
   /**
    * Not final and never type-checked; each helper casts it again on every callback, so a target
    * that does not match kind throws ClassCastException at the first text change.
    */
   public Object target;

   public static final void afterTextChanged0(BidTextWatcher  watcher, Editable editable) {
      UsBidViewModel vm = ((UsMaxBidFragment) watcher.target).viewModel;
      if (vm != null) {
         // String.valueOf turns a null editable into the four-letter text "null", while the check
         // below treats null as empty.
         vm.maxBidText = String.valueOf(editable);
      }

      // Null and zero-length text both count as empty; for kind 0 the button is disabled and
      // dimmed to alpha 0.4.
      if (editable == null || editable.length() <= 0) {
         UsMaxBidFragment bf = ((UsMaxBidFragment) watcher.target);
         // Each use of confirmButton is null-checked separately, so a fragment with no button
         // skips both the enable and the alpha step without error.
         if (bf.confirmButton != null) {
            bf.confirmButton.setEnabled(false);
         }

         if (bf.confirmButton != null) {
            ViewUtils5.setAlpha(bf.confirmButton, 0.4F);
         }

      } else {
         UsMaxBidFragment bf2 = ((UsMaxBidFragment) watcher.target);

         if (bf2.confirmButton != null) {
            bf2.confirmButton.setEnabled(true);
         }

         if (bf2.confirmButton != null) {
            ViewUtils5.setAlpha(bf2.confirmButton, 1.0F);
         }

      }
   }

   public static final void afterTextChanged1(BidTextWatcher  watcher, Editable editable) {
      BidViewModel viewModel = ((MaxBidFragment)watcher.target).viewModel;
      if (viewModel != null) {
         viewModel.maxBidText = String.valueOf(editable);
      }

      // The same logic as kind 0 with the branches swapped; the only difference is the empty-state
      // alpha, 0.6 here against 0.4 for kind 0.
      if (editable != null && editable.length() > 0) {
         MaxBidFragment fragment = ((MaxBidFragment)watcher.target);
         if (fragment.confirmButton != null) {
            fragment.confirmButton.setEnabled(true);
         }

         if (fragment.confirmButton != null) {
            ViewUtils5.setAlpha(fragment.confirmButton, 1.0F);
         }
      } else {
         MaxBidFragment emptyFragment = ((MaxBidFragment)watcher.target);
         
         if (emptyFragment.confirmButton != null) {
              emptyFragment.confirmButton.setEnabled(false);
         }
         
         if (emptyFragment.confirmButton != null) {
              // Typing one character then deleting it moves the button from 1.0 to 0.6 alpha and
              // back to disabled.
              ViewUtils5.setAlpha(emptyFragment.confirmButton, 0.6F);
         }
      }
   }

   /**
    * These hooks are empty for both kinds, so all of this watcher's effect happens in
    * afterTextChanged.
    */
   public static final void beforeTextChanged0(BidTextWatcher  watcher, CharSequence s, int start, int count, int after) {
   }

   public static final void beforeTextChanged1(BidTextWatcher  watcher, CharSequence s, int start, int count, int after) {
   }

   public static final void onTextChanged0(BidTextWatcher  watcher, CharSequence s, int start, int before, int count) {
   }

   public static final void onTextChanged1(BidTextWatcher  watcher, CharSequence s, int start, int before, int count) {
   }

   public BidTextWatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      // A kind other than 0 or 1 matches no case, so the text change is ignored and the view model
      // is not updated.
      switch (this.kind) {
         case 0:
            BidTextWatcher.afterTextChanged0(this, editable);
            break;
         case 1:
            BidTextWatcher.afterTextChanged1(this, editable);
            break;
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      switch (this.kind) {
         case 0:
            BidTextWatcher.beforeTextChanged0(this, s, start, count, after);
            break;
         case 1:
            BidTextWatcher.beforeTextChanged1(this, s, start, count, after);
            break;
      }
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      switch (this.kind) {
         case 0:
            BidTextWatcher.onTextChanged0(this, s, start, before, count);
            break;
         case 1:
            BidTextWatcher.onTextChanged1(this, s, start, before, count);
            break;
      }
   }
}
