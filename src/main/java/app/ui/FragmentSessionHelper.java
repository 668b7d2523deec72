/*
 * Creates an auto-playing player for a fragment. It returns null when the fragment is null or its
 * lifecycle is already DESTROYED, so callers must null-check the result.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentSessionHelper {
    public static final int INITIAL_STATE = 0;

    public static PlayerControl openSession(Fragment fragment) {
        PlayerOptions playerOptions;

        if (fragment != null) {
            if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return null;
            }
        } else {
            return null;
        }

        playerOptions = new PlayerOptions();
        playerOptions.autoPlay = true;
        return PlayerFactory.getInstance().createPlayer(playerOptions);
    }
}
