/*
 * Paired callbacks for attaching to and detaching from a KitView; only attach also receives a
 * Context.
 */
package app.ui;

import android.content.Context;

public interface BridgeLifecycle {
    void onAttach(Context context, KitView kitView);

    void onDetach(KitView kitView);
}
