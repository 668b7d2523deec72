/*
 * Declares a bridge that binds a view to a render container and action node, and later releases
 * it.
 */
package app.ui;

import android.view.View;

public interface NativeBridgeContract {
    void bindView(RenderContainer renderContainer, ActionNode actionNode, View view);

    void release();
}
