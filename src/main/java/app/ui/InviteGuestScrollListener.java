/*
 * Hides the invite-guest fragment's soft keyboard when the user starts dragging its list. The base
 * listener handles the state change first.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent.LiveEventInviteGuestFragment;

public final class InviteGuestScrollListener extends RecyclerScrollListener {
   public final LiveEventInviteGuestFragment fragment;

   public InviteGuestScrollListener(LiveEventInviteGuestFragment fragment, Context context) {
      super(context);
      this.fragment = fragment;
   }

   @Override
   public final void onListScrollStateChanged(RecyclerView recyclerView, int i) {
      super.onListScrollStateChanged(recyclerView, i);
      // State 1 is RecyclerView.SCROLL_STATE_DRAGGING. Idle (0) and settling (2) leave the
      // keyboard as it is.
      if (i == 1) {
         KeyboardUtils.hideKeyboard(this.fragment.keyboardAnchorView);
      }
   }
}
