/*
 * Creates a new HybridLynxView for the given context and session id on each call.
 */
package app.ui;

import android.content.Context;

public final class LynxViewFactory2 implements LynxViewProvider {
    @Override
    public HybridLynxView create(Context context, String sessionId) {
        return new HybridLynxView(context, sessionId);
    }
}
