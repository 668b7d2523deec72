/*
 * Supplies the key set that AppLogKeyFilter reads in WITH_BLOCK mode.
 */
package app.ui;

import java.util.Set;

public interface BlockedKeysProvider {
  Set<String> getBlockedKeys();
}
