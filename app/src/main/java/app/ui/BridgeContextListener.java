/*
 * Single-method callback through which an implementer receives an Android Context to bind to.
 */
package app.ui;

import android.content.Context;

public interface BridgeContextListener {
    void bindContext(Context context);
}
