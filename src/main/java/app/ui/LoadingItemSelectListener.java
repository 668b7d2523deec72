/*
 * Forwards a selected position to the owner's challenge listener as onChallengeSelect, with the
 * entry at that position in the adapter list; it is skipped when no listener is set.
 */
package app.ui;

public final class LoadingItemSelectListener implements ItemBindListener {
   public final RecommendHashTagView owner;

   public LoadingItemSelectListener(RecommendHashTagView owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemSelected(int position) {
      ChallengeListAdapter adapter = this.owner.challengeAdapter;
      ChallengeItem item = (ChallengeItem)ListUtils.getItem(position, adapter.challenges);
      ChallengeListener listener = this.owner.challengeListener;
      if (listener != null) {
         listener.onChallengeSelect(item);
      }
   }
}
