/*
 * Singleton property reference that reads loadState from a BulletinPollVoteDetailState. Its
 * signature names the BulletinEmojiDetailListLoadStatus type.
 */
package app.ui;

public final class PollVoteLoadStateAltProperty extends PropertyReference {
   public static final PollVoteLoadStateAltProperty MaskCallbacks = new PollVoteLoadStateAltProperty();

   public PollVoteLoadStateAltProperty() {
      super(BulletinPollVoteDetailState.class, "loadState", "getLoadState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinEmojiDetailListLoadStatus;", 0);
   }

   /**
    * The cast throws ClassCastException for any other state type.
    */
   public Object get(Object state) {
      return ((BulletinPollVoteDetailState)state).loadState;
   }
}
