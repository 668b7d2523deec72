/*
 * Mutable holder for a search's active flag, identifier and timestamp.
 */
package app.ui;

public final class SearchStateRecord {
   public boolean active;
   public String searchId;
   public long timestamp;
}
