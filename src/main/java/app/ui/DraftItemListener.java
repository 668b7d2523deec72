/*
 * Callbacks for taps and long presses on a draft list item.
 */
package app.ui;

public interface DraftItemListener {
   void onItemClick(StoryThoughtDraftItem draftItem, DraftViewHolder holder);

   boolean onItemLongClick(StoryThoughtDraftItem draftItem);
}
