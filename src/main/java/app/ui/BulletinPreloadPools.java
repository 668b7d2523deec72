/*
 * Static holders for preloaded views. BulletinPreloadIdleHandler adds to the four deques and
 * compares its own index with phase, which is volatile so that running handlers see an update made
 * on another thread.
 */
package app.ui;

import java.util.ArrayDeque;

public final class BulletinPreloadPools {
   public static final ArrayDeque<EmojiActionView> actionPool = new ArrayDeque<>();
   public static final ArrayDeque<BulletinEmojiCellView> cellPool = new ArrayDeque<>();
   public static final ArrayDeque<BulletinEmojiView> emojiPool = new ArrayDeque<>();
   public static final BulletinPreloadPools INSTANCE;
   public static volatile int phase;
   public static final ArrayDeque<BulletinCommentEntryView> stubPool = new ArrayDeque<>();

   static {
      INSTANCE = new BulletinPreloadPools();
   }
}
