/*
 * Callback that receives, for a user id, the set of mute types to filter, and can be asked to
 * reload.
 */
package app.ui;

import java.util.Set;

public interface MuteFilterCallback {
    void applyFilter(String str, Set<? extends MuteType> set);

    void reload();
}
