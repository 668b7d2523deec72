/*
 * A list item for an invite row. The user id, label and pin flag are fixed at construction, while
 * rank stays mutable so the row's position can be changed after the item is created.
 */
package app.ui;

public final class CoHostInviteItem extends BaseListItem {
   public final String label;
   public final long userId;
   public int rank;
   public final boolean isPinned;

   public CoHostInviteItem(int rank, long userId, String label, boolean isPinned) {
      this.label = label;
      this.userId = userId;
      this.rank = rank;
      this.isPinned = isPinned;
   }
}
