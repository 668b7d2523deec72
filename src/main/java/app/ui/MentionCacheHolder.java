/*
 * Keeps mention data in static fields shared by the whole process: a LiveData of recommended-user
 * maps and a map of network records keyed by string.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MentionCacheHolder {
   public static final MutableLiveData<List<Map<String, Object>>> recommendedUsersLiveData;
   /**
    * Not initialized in this class, so it stays null until some caller assigns it.
    */
   public static HashMap<String, MentionCacheEntry> networkRecords;

   static {
      // Because the LiveData starts with an empty list, observers get an empty list rather than
      // null before any data is posted.
      MutableLiveData<List<Map<String, Object>>> liveData = new MutableLiveData<>(SharedEmptyList.INSTANCE);
      recommendedUsersLiveData = liveData;
   }
}
