/*
 * Contract for one step in the after-login chain, run with the current bundle.
 */
package app.ui;

import android.os.Bundle;

public interface AfterLoginHook2 {
    void execute(Bundle bundle);
}
