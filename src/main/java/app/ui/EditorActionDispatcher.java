/*
 * Handles IME editor actions for five screens, with the handler picked by the kind code and the
 * single target object cast to the type that handler needs. Every handler reacts only to the
 * search action, id 3, and ignores all other ids. Returning false leaves the event unconsumed, so
 * the text view's default handling still runs. Only kind 4 returns true, and only for the search
 * action. An unknown kind returns false.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment;
import com.ss.android.ugc.aweme.im.ui.assem.HistorySearchActionBarAssem;
import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchKeyWordAssem;
import com.ss.android.ugc.aweme.inbox.search.data.items.InboxSearchRecentStoreItem;
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM;
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchVM;
import com.ss.android.ugc.tools.utils.KeyboardUtils;

public class EditorActionDispatcher implements TextView.OnEditorActionListener {
   public final int kind;

   public Object target;

   public EditorActionDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   // Action id 3 is EditorInfo.IME_ACTION_SEARCH.
   public static final boolean onEditorAction0(EditorActionDispatcher dispatcher, TextView view, int actionId, KeyEvent event) {
      if (actionId == 3) {
         EditShareSelectFragment fragment = (EditShareSelectFragment) dispatcher.target;
         // The keyboard is hidden using the fragment's root view, which may be null if the
         // fragment has no view yet.
         fragment.hideKeyboard(fragment.getView());
      }

      return false;
   }

   public static final boolean onEditorAction1(EditorActionDispatcher dispatcher, TextView view, int actionId, KeyEvent event) {
      if (actionId == 3) {
         ((HistorySearchActionBarAssem) dispatcher.target).showHistoryKeyword();
      }

      return false;
   }

   public static final boolean onEditorAction2(EditorActionDispatcher dispatcher, TextView view, int actionId, KeyEvent event) {
      if (actionId == 3) {
         ((InboxSearchKeyWordAssem) dispatcher.target).submitKeyword();
         // The keyword is read after submitKeyword runs, so it reflects whatever that call left in
         // the search view model.
         String keyword = ((InboxSearchVM) ((InboxSearchKeyWordAssem) dispatcher.target).searchVmLazy.getValue()).searchKeyword;
         // An empty keyword skips the recent-list update. A keyword such as "cat" becomes a NORMAL
         // recent item stamped with the current time in milliseconds and is passed to
         // removeRecentItem.
         if (keyword.length() > 0) {
            ((InboxSearchDefaultVM) ((InboxSearchKeyWordAssem) dispatcher.target).defaultVmLazy.getValue()).removeRecentItem(new InboxSearchRecentStoreItem(InboxSearchItemType.NORMAL, keyword, System.currentTimeMillis()));
         }
      }

      return false;
   }

   public static final boolean onEditorAction3(EditorActionDispatcher dispatcher, TextView view, int actionId, KeyEvent event) {
      if (actionId == 3) {
         KeyboardHelper.hideKeyboard((EditText) dispatcher.target);
      }

      return false;
   }

   public static final boolean onEditorAction4(EditorActionDispatcher dispatcher, TextView view, int actionId, KeyEvent event) {
      if (actionId == 3) {
         AltEditText editTextView = ((SearchEditHost) dispatcher.target).getEditTextView();
         KeyboardUtils.hideKeyboard(((SearchEditHost) dispatcher.target).getContext(), editTextView);
         // Returning true consumes the search action, so the text view does no further default
         // handling for it.
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      switch (this.kind) {
      case 0:
         return onEditorAction0(this, view, actionId, event);
      case 1:
         return onEditorAction1(this, view, actionId, event);
      case 2:
         return onEditorAction2(this, view, actionId, event);
      case 3:
         return onEditorAction3(this, view, actionId, event);
      case 4:
         return onEditorAction4(this, view, actionId, event);
      // A kind outside 0 to 4 leaves every action unconsumed.
      default:
         return false;
      }
   }
}
