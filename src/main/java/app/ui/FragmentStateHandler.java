/*
 * Toggleable handler that restores state from a Bundle and handles detach.
 */
package app.ui;

import android.os.Bundle;

public interface FragmentStateHandler extends Toggleable {
    void restoreState(Bundle bundle);

    void onDetach();
}
