/*
 * Supplies two lists of preload settings, a primary list and a backup list.
 */
package app.ui;

import java.util.List;

public interface PlayListProvider {
    List<PreloadConfig7> getBackupList();

    List<PreloadConfig7> getPrimaryList();
}
