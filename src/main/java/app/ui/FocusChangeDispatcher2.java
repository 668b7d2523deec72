/*
 * Dispatches focus changes for search and invite screens, with the handler picked by the kind code
 * and the stored target cast per handler. Kind 0 fans the event out to listeners held in a result
 * view model. Kind 1 reports a search-result entry when focus is lost. Kinds 2 and 3 remember the
 * focused view as the fragment's keyboard anchor, and kind 2 also hides the soft keyboard on focus
 * loss. Kinds outside 0 to 3 are ignored.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent.LiveEventInviteGuestFragment;
import com.ss.android.ugc.aweme.im.ui.assem.HistorySearchActionBarAssem;
import com.ss.android.ugc.aweme.im.ui.assem.HistorySearchAssem;
import com.ss.android.ugc.aweme.im.viewmodel.HistorySearchResultVM;

import java.util.ArrayList;

public class FocusChangeDispatcher2 implements View.OnFocusChangeListener {
   public final int kind;

   public Object target;

   public FocusChangeDispatcher2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final void onFocusChange0(FocusChangeDispatcher2 dispatcher, View view, boolean hasFocus) {
      // Each listener in the view model's list gets the same view and flag, in list order. The
      // cast assumes the list holds only focus listeners.
      for (View.OnFocusChangeListener listener : (ArrayList<View.OnFocusChangeListener>) ((HistorySearchResultVM) ((HistorySearchActionBarAssem) dispatcher.target).resultVmLazy.getValue()).focusListeners) {
         listener.onFocusChange(view, hasFocus);
      }

   }

   public static final void onFocusChange1(FocusChangeDispatcher2 dispatcher, View view, boolean hasFocus) {
      if (!hasFocus) {
         HistorySearchResultListState state = (HistorySearchResultListState) ((HistorySearchAssem) dispatcher.target).getResultVM2().getState();
         PageLoadState loadState = state.pageLoadState;
         // Only settled states (SUCCESS, NO_RESULT, FAIL) report the entry right away. LOADING
         // sets hasLoggedEnter and reports nothing here. Any other state does nothing.
         switch (loadState) {
         case SUCCESS:
         case NO_RESULT:
         case FAIL:
            ((HistorySearchAssem) dispatcher.target).reportSearchResultEnter(state);
            return;
         case LOADING:
            ((HistorySearchAssem) dispatcher.target).hasLoggedEnter = true;
            break;
         default:
            break;
         }
      }

   }

   public static final void onFocusChange2(FocusChangeDispatcher2 dispatcher, View view, boolean hasFocus) {
      // Only gaining focus updates the anchor. Losing focus keeps the previous anchor and hides
      // the soft input for that view.
      if (hasFocus) {
         ((LiveEventInviteGuestFragment) dispatcher.target).keyboardAnchorView = view;
      } else {
         KeyboardUtils.hideSoftInput(view);
      }

   }

   public static final void onFocusChange3(FocusChangeDispatcher2 dispatcher, View view, boolean hasFocus) {
      // Unlike kind 2, losing focus does nothing here, so the keyboard is left as it is.
      if (hasFocus) {
         ((LiveEventInviteGuestFragment) dispatcher.target).keyboardAnchorView = view;
      }

   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.kind) {
      case 0:
         onFocusChange0(this, view, hasFocus);
         break;
      case 1:
         onFocusChange1(this, view, hasFocus);
         break;
      case 2:
         onFocusChange2(this, view, hasFocus);
         break;
      case 3:
         onFocusChange3(this, view, hasFocus);
      }

   }
}
