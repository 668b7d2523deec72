/*
 * Saves config values into a Keva key-value repository chosen per signed-in user. The typed store
 * call is picked from the value's runtime class, and any other object is stored as JSON text.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.Arrays;

public final class ABConfigStore {
   /**
    * The repo name is the current user id put into ABConfigByUserKv%s; a null id is replaced with
    * an empty string so formatting never receives null.
    */
   public static Keva getKevaRepo() {
      Object[] formatArgs = new Object[1];
      UserSession session = (UserSession)ServiceLocator.accountService.get();
      String userId = session.getCurUserId();
      if (userId == null) {
         userId = "";
      }

      formatArgs[0] = userId;
      Keva repo = KevaImpl.getRepo(ViewUtils.format("ABConfigByUserKv%s", Arrays.copyOf(formatArgs, formatArgs.length)), 1);
      return repo;
   }

   public static void store(Object value, String key) {
      Keva keva = getKevaRepo();
      Boolean boolValue;
      // Checks run Integer, Boolean, String, Float, then Long, so a Long keeps its full width and
      // is never narrowed to int; other numbers such as Double or Short fall through to the JSON
      // branch.
      if (value instanceof Integer) {
         keva.storeInt(key, ((Number)value).intValue());
      } else {
         boolean isBoolean = value instanceof Boolean;
         Keva target;
         if (isBoolean) {
            target = keva;
            boolValue = (Boolean)value;
            target.storeBoolean(key, boolValue);
         } else if (value instanceof String) {
            target = keva;
            String text = (String)value;
            target.storeString(key, text);
         } else if (value instanceof Float) {
            target = keva;
            target.storeFloat(key, ((Number)value).floatValue());
         } else if (value instanceof Long) {
            target = keva;
            target.storeLong(key, ((Number)value).longValue());
         } else {
            // A serialization failure is caught, so store does not throw for values that cannot be
            // turned into JSON; the key is then left unwritten by this call.
            try {
               keva.storeString(key, JsonParser.INSTANCE.toJson(value));
            } catch (Exception e) {
               StringBuilder message = StringBuilderUtils.newStringBuilder().append("Failed to store json for key ").append(key);
               StringBuilderUtils.build(message);
            }
         }
      }

   }
}
