/*
 * Forwards a list item click to the owning RecommendHashTagView's challenge listener, passing the
 * entry found at that position in the owner's adapter list; nothing is forwarded while no listener
 * is set.
 */
package app.ui;

import android.view.View;

public final class LoadingItemClickListener implements ItemClickListener {
   public final RecommendHashTagView owner;

   public LoadingItemClickListener(RecommendHashTagView owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemClick(int position, View view) {
      ChallengeListAdapter adapter = this.owner.challengeAdapter;
      ChallengeItem item = (ChallengeItem)ListUtils.getItem(position, adapter.challenges);
      ChallengeListener listener = this.owner.challengeListener;
      if (listener != null) {
         listener.onChallengeClick(item);
      }
   }
}
