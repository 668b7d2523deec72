/*
 * Singleton property reference that reads the poll vote detail response from a
 * BulletinPollVoteDetailState.
 */
package app.ui;

public final class PollVoteResponseProperty extends PropertyReference {
   public static final PollVoteResponseProperty MaskCallbacks = new PollVoteResponseProperty();

   public PollVoteResponseProperty() {
      super(BulletinPollVoteDetailState.class, "response", "getResponse()Lcom/ss/android/ugc/aweme/notice/repo/list/bean/BulletinPollVoteDetailResponse;", 0);
   }

   /**
    * The cast throws ClassCastException for any other state type.
    */
   public Object get(Object state) {
      return ((BulletinPollVoteDetailState)state).response;
   }
}
