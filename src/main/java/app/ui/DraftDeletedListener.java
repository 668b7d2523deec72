/*
 * Draft listener bound to one DraftFragment: updates go to IDraftListener.DefaultImpls, and only
 * deletions of drafts with postedVideo set are acted on.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.services.draft.IDraftListener;
import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

public final class DraftDeletedListener implements IDraftListener {
   public final DraftFragment fragment;

   @Override
   public final void onUpdated(IDraftListener.UpdateParams params) {
      IDraftListener.DefaultImpls.onUpdated(this, params);
   }

   public DraftDeletedListener(DraftFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDeleted(AwemeDraft draft) {
      if (draft.postedVideo) {
         DraftFragment fragment = this.fragment;
         // Passes the fragment's ioScope and a new DraftDeletedListener1 for that fragment to
         // _0nC6.LIZLLL; deletions of other drafts do nothing.
         _0nC6.LIZLLL(fragment.ioScope, null, null, new DraftDeletedListener1(fragment, null), 3);
      }

   }
}
