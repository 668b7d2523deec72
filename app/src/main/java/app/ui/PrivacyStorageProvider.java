/*
 * Looks up a KeyValueStore15 either by a number and a name or by a name alone.
 */
package app.ui;

public interface PrivacyStorageProvider {
    KeyValueStore15 getStorage(int i, String str);

    KeyValueStore15 getStorageByName(String str);
}
