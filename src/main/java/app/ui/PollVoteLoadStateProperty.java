/*
 * Singleton property reference that reads loadState from a BulletinPollVoteDetailState. Its
 * recorded signature returns BulletinEmojiDetailListLoadStatus.
 */
package app.ui;

public final class PollVoteLoadStateProperty extends PropertyReference {
   public static final PollVoteLoadStateProperty MaskCallbacks = new PollVoteLoadStateProperty();

   public PollVoteLoadStateProperty() {
      super(BulletinPollVoteDetailState.class, "loadState", "getLoadState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinEmojiDetailListLoadStatus;", 0);
   }

   /**
    * The cast throws ClassCastException for any other state type.
    */
   public Object get(Object state) {
      return ((BulletinPollVoteDetailState)state).loadState;
   }
}
