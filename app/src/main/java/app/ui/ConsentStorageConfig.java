/*
 * Holds a consent storage file name, set to a fixed value by the constructor, and shown, accepted
 * and synced flags that start false.
 */
package app.ui;

public final class ConsentStorageConfig {
   public String storageFileName;
   public boolean shown;
   public boolean accepted;
   public boolean synced;

   public ConsentStorageConfig(String name) {
      this.storageFileName = "pns_consent_sdk_storage";
   }
}
