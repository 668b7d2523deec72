/*
 * Lifecycle extension that adds show and hide callbacks, each receiving a Bundle.
 */
package app.ui;

import android.os.Bundle;

public interface NodeVisibilityListener extends NodeLifecycle {

    void onNodeShow(Bundle bundle);

    void onNodeHide(Bundle bundle);
}
