/*
 * Exception that keeps the feed response it was raised for, next to its message, so a catcher can
 * inspect that response.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse;

public final class FriendsFeedException extends Exception {
  
  public final FriendsFeedResponse response;
  
  public final FriendsFeedResponse getResponse() {
    return response;
  }
  
  public FriendsFeedException(FriendsFeedResponse friendsFeedResponse, String str) {
    super(str);
    response = friendsFeedResponse;
  }
}
