/*
 * Idle handler that prebuilds bulletin views into the static deques of BulletinPreloadPools. The
 * four counts and the initialized flag are shared mutable holders, so progress carries over
 * between idle passes. A pass first builds a TagFlowLayout if initialized is false, then emoji,
 * action, cell and comment entry views in that order. Returning true keeps the handler registered,
 * and returning false removes it.
 */
package app.ui;

import android.content.Context;
import android.os.MessageQueue;

public final class BulletinPreloadIdleHandler implements MessageQueue.IdleHandler {
   public final int index;
   public final IntHolder emojiCount;
   public final IntHolder actionCount;
   public final IntHolder countC;
   public final IntHolder commentCount;
   public final BooleanHolder initialized;
   public final Context context;

   public BulletinPreloadIdleHandler(int index, IntHolder emojiCount, IntHolder actionCount, IntHolder countC, IntHolder commentCount, BooleanHolder initialized, Context context) {
      this.index = index;
      this.emojiCount = emojiCount;
      this.actionCount = actionCount;
      this.countC = countC;
      this.commentCount = commentCount;
      this.initialized = initialized;
      this.context = context;
   }

   // Creates up to five views per idle pass; keeps running while any count is left.
   @Override
   public final boolean queueIdle() {
      // A handler whose index no longer matches the volatile phase removes itself without building
      // anything.
      if (this.index != BulletinPreloadPools.phase) {
         return false;
      } else {
         try {
            // Example with emoji 2, action 1, countC 0, comment 3 and initialized false. Pass one
            // builds the layout, two emoji views, one action view and one comment view, then
            // returns true. Pass two builds two comment views and returns false when all counts
            // are zero.
            for (int i = 0; i < 5; i++) {
               if (!this.initialized.element) {
                  new TagFlowLayout(this.context, null, 6);
                  this.initialized.element = true;
               } else if (this.emojiCount.element > 0) {
                  BulletinPreloadPools.emojiPool.add(new BulletinEmojiView(this.context));
                  this.emojiCount.element--;
               } else if (this.actionCount.element > 0) {
                  BulletinPreloadPools.actionPool.add(new EmojiActionView(this.context));
                  this.actionCount.element--;
               } else if (this.countC.element > 0) {
                  BulletinPreloadPools.cellPool.add(new BulletinEmojiCellView(this.context));
                  this.countC.element--;
               } else {
                  if (this.commentCount.element <= 0) {
                     return false;
                  }

                  BulletinPreloadPools.stubPool.add(new BulletinCommentEntryView(this.context));
                  this.commentCount.element--;
               }
            }
         } catch (Exception e) {
            // Any construction failure removes the handler, and counts already decremented stay
            // decremented.
            return false;
         }

         return this.emojiCount.element > 0 || this.actionCount.element > 0 || this.countC.element > 0 || this.commentCount.element > 0;
      }
   }
}
