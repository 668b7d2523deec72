/*
 * Declares a component contract for setting a result listener, dismissing a panel, handling a
 * returned bundle and back presses.
 */
package app.ui;

import android.os.Bundle;

public interface PlaygroundBackHandler extends ComponentMarker {
    void setListener(GenerateResult listener);
    void dismissPanel();

    boolean handleResult(Bundle bundle);

    boolean onBackPressed();
}
