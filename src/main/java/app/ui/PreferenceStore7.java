/*
 * Key-value store bound to one name. Each call forwards to the PreferenceStorage from the shared
 * dependency provider, passing this name as the namespace argument. The storage is fetched once in
 * the constructor, so the dependency provider must be ready before a store is created.
 */
package app.ui;

import com.bytedance.tts.pigeon.GECPigeon;

public final class PreferenceStore7 implements KeyValueStore16 {
  /**
   * Namespace sent as the name argument on every call; clearAll passes it to clearKeys.
   */
  public final String name;
  public final PreferenceStorage storage;

  public PreferenceStore7(String name) {
    this.name = name;

    GECPigeon.Companion.getClass();
    PigeonDepend depend = PigeonDependProvider.getDepend();
    // Cached reference, so an existing store keeps using the storage it got here.
    this.storage = depend.getPreferenceStorage();
  }

  /**
   * Argument order differs per storage method: long and int put the value or default first, while
   * strings and booleans put the name first. Copying a call between methods can silently swap
   * arguments.
   */
  @Override
  public void putLong(Long value, String key) {
    // putLongValue(Long, String, String)
    this.storage.putLongValue(value, this.name, key);
  }

  @Override
  public long getLong(Long defaultValue, String key) {
    // getLongValue(Long, String, String)
    return this.storage.getLongValue(defaultValue, this.name, key);
  }

  @Override
  public void putString(String key, String value) {
    // putStringValue(String, String, String)
    this.storage.putStringValue(this.name, key, value);
  }

  @Override
  public void putBoolean(String key, boolean value) {
    // putBooleanValue(String, String, boolean)
    this.storage.putBooleanValue(this.name, key, value);
  }

  @Override
  public void putInt(String key, int value) {
    // putIntValue(int, String, String)
    this.storage.putIntValue(value, this.name, key);
  }

  @Override
  public void clearAll() {
    // clearKeys(String)
    this.storage.clearKeys(this.name);
  }

  /**
   * No default is passed, so a missing key's result is decided by the storage.
   */
  @Override
  public boolean getBoolean(String key) {
    // getBooleanValue(String, String)
    return this.storage.getBooleanValue(this.name, key);
  }

  @Override
  public int getInt(String key, int defaultValue) {
    // getIntValue(int, String, String)
    return this.storage.getIntValue(defaultValue, this.name, key);
  }

  @Override
  public String getString(String key, String defaultValue) {
    // getStringValue(String, String, String)
    return this.storage.getStringValue(this.name, key, defaultValue);
  }

}
