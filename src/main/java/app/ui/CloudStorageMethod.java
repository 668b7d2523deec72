/*
 * Bridge handler for cloud-storage calls, plus the converter that turns a storage result model
 * into the JSON sent back to JS. handle checks the params and the activity, posts a runnable to
 * the UI thread and answers with an empty success. buildCloudStorageJson always writes four
 * sections, for the set, remove, get and friend responses, each carrying statusCode and statusMsg.
 * The get and friend sections also carry a data array. A missing result or sub-response leaves
 * fields out and arrays empty, but never drops a section.
 */
package app.ui;

import Y.ARunnableS56S0300000_16;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CloudStorageMethod extends BridgeMethodBase {
   /**
    * Held weakly; once the activity is collected, each call returns the "activity is null" error.
    */
   public final WeakReference<Activity> activityRef;

   public CloudStorageMethod(WeakReference<Activity> activityRef, BridgeContextImpl bridge) {
      super(bridge);
      this.activityRef = activityRef;
   }

   /**
    * Accepts a null result. For null, the output is error keys absent, four sections with no
    * status keys, and empty data arrays in the get and friend sections.
    */
   public static JSONObject buildCloudStorageJson(StorageResultModel result) {
      try {
         JSONObject json = new JSONObject();
         // JSONObject.put with null removes the key instead of storing JSON null, so a null result
         // or null code leaves error_code out entirely. These keys match the ones
         // sendErrorCallback reads.
         json.put("error_code", result != null ? result.getErrorCode() : null);
         json.put("error_msg", result != null ? result.getErrorMsg() : null);

         JSONObject setUserJson = new JSONObject();
         // Each sub-response is fetched again through its getter for every field read below, and
         // each field comes from whatever that call returns.
         SetUserCloudStorageResponse setUserResponse;
         if (result != null) {
            setUserResponse = result.getSetUserCloudStorageResponse();
         } else {
            setUserResponse = null;
         }

         Number statusCode;
         if (setUserResponse != null) {
            statusCode = setUserResponse.getStatusCode();
         } else {
            statusCode = null;
         }

         // A NaN or infinite status code makes put throw JSONException, which the catch rethrows
         // unchecked.
         setUserJson.put("statusCode", statusCode);
         if (result != null) {
            setUserResponse = result.getSetUserCloudStorageResponse();
         } else {
            setUserResponse = null;
         }

         String statusMsg;
         if (setUserResponse != null) {
            statusMsg = setUserResponse.getStatusMsg();
         } else {
            statusMsg = null;
         }

         setUserJson.put("statusMsg", statusMsg);
         // The section object is attached even when both of its fields were left out, so the
         // section key is always present.
         json.put("setUserCloudStorageResponse", setUserJson);

         JSONObject removeUserJson = new JSONObject();
         RemoveUserCloudStorageResponse removeUserResponse;
         if (result != null) {
            removeUserResponse = result.getRemoveUserCloudStorageResponse();
         } else {
            removeUserResponse = null;
         }

         if (removeUserResponse != null) {
            statusCode = removeUserResponse.getStatusCode();
         } else {
            statusCode = null;
         }

         removeUserJson.put("statusCode", statusCode);
         if (result != null) {
            removeUserResponse = result.getRemoveUserCloudStorageResponse();
         } else {
            removeUserResponse = null;
         }

         if (removeUserResponse != null) {
            statusMsg = removeUserResponse.getStatusMsg();
         } else {
            statusMsg = null;
         }

         removeUserJson.put("statusMsg", statusMsg);
         // The remove section follows the same pattern: both fields come from the sub-response, or
         // are left out when it is missing.
         json.put("removeUserCloudStorageResponse", removeUserJson);

         JSONObject getUserJson = new JSONObject();
         GetUserCloudStorageResponse getUserResponse;
         if (result != null) {
            getUserResponse = result.getGetUserCloudStorageResponse();
         } else {
            getUserResponse = null;
         }

         if (getUserResponse != null) {
            statusCode = getUserResponse.getStatusCode();
         } else {
            statusCode = null;
         }

         getUserJson.put("statusCode", statusCode);
         if (result != null) {
            getUserResponse = result.getGetUserCloudStorageResponse();
         } else {
            getUserResponse = null;
         }

         if (getUserResponse != null) {
            statusMsg = getUserResponse.getStatusMsg();
         } else {
            statusMsg = null;
         }

         getUserJson.put("statusMsg", statusMsg);
         // Entries become {key, value} objects in list order, and null keys or values are left out
         // of their object; list elements must be non-null because entry.getKey() is called
         // directly.
         JSONArray userEntries = new JSONArray();
         if (result != null) {
            GetUserCloudStorageResponse userDataResponse = result.getGetUserCloudStorageResponse();
            if (userDataResponse != null) {
               List<UserStorageEntry> userData = userDataResponse.getData();
               if (userData != null) {
                  for (UserStorageEntry entry : userData) {
                     JSONObject entryJson = new JSONObject();
                     entryJson.put("key", entry.getKey());
                     entryJson.put("value", entry.getValue());
                     userEntries.put(entryJson);
                  }
               }
            }
         }

         // The array is attached even when empty, for example when the list or the whole result is
         // null.
         getUserJson.put("data", userEntries);
         json.put("getUserCloudStorageResponse", getUserJson);

         JSONObject friendJson = new JSONObject();
         FriendStorageResponseModel friendResponse;
         if (result != null) {
            friendResponse = result.getGetFriendCloudStorageResponse();
         } else {
            friendResponse = null;
         }

         if (friendResponse != null) {
            statusCode = friendResponse.getStatusCode();
         } else {
            statusCode = null;
         }

         friendJson.put("statusCode", statusCode);
         if (result != null) {
            friendResponse = result.getGetFriendCloudStorageResponse();
         } else {
            friendResponse = null;
         }

         if (friendResponse != null) {
            statusMsg = friendResponse.getStatusMsg();
         } else {
            statusMsg = null;
         }

         friendJson.put("statusMsg", statusMsg);
         JSONArray friendUsers = new JSONArray();
         if (result != null) {
            FriendStorageResponseModel friendDataResponse = result.getGetFriendCloudStorageResponse();
            if (friendDataResponse != null) {
               List<FriendCloudStorageUser> friendData = friendDataResponse.getData();
               if (friendData != null) {
                  // Each friend becomes {displayName, avatarUrl, openId, data}, with its own
                  // entries nested in the same {key, value} shape. Example: one friend with two
                  // entries gives a friend array of length 1 whose data has length 2.
                  for (FriendCloudStorageUser user : friendData) {
                     JSONObject userJson = new JSONObject();
                     userJson.put("displayName", user.getDisplayName());
                     userJson.put("avatarUrl", user.getAvatarUrl());
                     userJson.put("openId", user.getOpenId());
                     JSONArray friendEntries = new JSONArray();
                     List<FriendStorageEntry> entries = user.getData();
                     if (entries != null) {
                        for (FriendStorageEntry entry : entries) {
                           JSONObject entryJson = new JSONObject();
                           entryJson.put("key", entry.getKey());
                           entryJson.put("value", entry.getValue());
                           friendEntries.put(entryJson);
                        }
                     }

                     userJson.put("data", friendEntries);
                     friendUsers.put(userJson);
                  }
               }
            }
         }

         friendJson.put("data", friendUsers);
         json.put("getFriendCloudStorageResponse", friendJson);
         return json;
      } catch (JSONException e) {
         // A JSONException from any put is rethrown unchecked to the caller.
         throw sneakyThrow(e);
      }
   }

   @Override
   public final JSONObject handle(Number callbackId, JSONObject params) {
      // The base call only returns an empty object, and its result is ignored.
      super.handle(callbackId, params);
      if (params == null) {
         return BridgeMethodBase.buildErrorResult(-1, null, "params is null", new JSONObject());
      } else {
         Activity activity = this.activityRef.get();
         if (activity == null) {
            return BridgeMethodBase.buildErrorResult(-1, null, "activity is null", new JSONObject());
         } else {
            // The runnable receives this handler, the params and the callback id; the success
            // returned below only acknowledges the dispatch.
            activity.runOnUiThread(new ARunnableS56S0300000_16(this, params, callbackId, 16));
            return BridgeMethodBase.buildSuccessResult(new JSONObject());
         }
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
