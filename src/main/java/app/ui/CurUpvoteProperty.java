/*
 * Property reference that reads curUpvote from a RepostPanelState and exposes one shared INSTANCE;
 * get casts its argument, so any other type fails.
 */
package app.ui;

public final class CurUpvoteProperty extends PropertyRef {
   public static final CurUpvoteProperty INSTANCE = new CurUpvoteProperty();

   public CurUpvoteProperty() {
      super(RepostPanelState.class, "curUpvote", "getCurUpvote()Lcom/ss/android/ugc/aweme/feed/model/upvote/UpvoteList;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((RepostPanelState)state).curUpvote;
   }
}
