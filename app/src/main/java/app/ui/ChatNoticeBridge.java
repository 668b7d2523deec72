/*
 * Declares string lookup by key with a default, key set, clear, reset and remove calls, and checks
 * on notice type and conversation support.
 */
package app.ui;

public interface ChatNoticeBridge {
   String getStringValue(String key, String defaultValue);

   boolean isTypeAllowed(int type);

   void removeKey(String key);

   void clearKey(String key);

   boolean isSupported(Conversation conversation);

   void setKey(String key);

   void resetKey(String key);
}
