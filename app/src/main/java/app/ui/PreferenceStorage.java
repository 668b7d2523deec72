/*
 * Namespaced key-value persistence, where every call takes a store name plus a key. Argument order
 * differs by type: long and int calls put the value or default first, while string and boolean
 * calls put the name first.
 */
package app.ui;

public interface PreferenceStorage {
  void clearKeys(String name);

  String getStringValue(String name, String key, String defaultValue);

  void putStringValue(String name, String key, String value);

  boolean getBooleanValue(String name, String key);

  void putBooleanValue(String name, String key, boolean value);

  long getLongValue(Long defaultValue, String name, String key);

  void putLongValue(Long value, String name, String key);

  int getIntValue(int defaultValue, String name, String key);

  void putIntValue(int value, String name, String key);
}
