/*
 * Singleton property reference to RepostFeedEntranceState.data; get casts its argument to
 * RepostFeedEntranceState and returns the field, throwing ClassCastException for other types.
 */
package app.ui;

import unnamed.RepostFeedEntranceState;

public final class RepostFeedDataAccessor extends StatePropertyReference {

  public static final RepostFeedDataAccessor INSTANCE = new RepostFeedDataAccessor();

  public RepostFeedDataAccessor() {
    super(RepostFeedEntranceState.class, "data", "getData()Lcom/ss/android/ugc/aweme/repostfeed/model/RepostFeedEntranceInfo;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((RepostFeedEntranceState) obj).data;
  }
}
