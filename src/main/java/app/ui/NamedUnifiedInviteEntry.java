/*
 * Unified invite entry that also exposes an entry name string.
 */
package app.ui;

public interface NamedUnifiedInviteEntry extends UnifiedInviteEntry {
    String getEntryName();
}
