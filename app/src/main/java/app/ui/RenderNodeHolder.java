/*
 * Wraps a platform RenderNode and forwards the display-list check to it, so renderNode must be set
 * before that check runs.
 */
package app.ui;

import android.graphics.RenderNode;

public final class RenderNodeHolder extends RenderNodeBase {

    public RenderNode renderNode;

    @Override
    public final boolean hasDisplayList() {
        return renderNode.hasDisplayList();
    }

}
