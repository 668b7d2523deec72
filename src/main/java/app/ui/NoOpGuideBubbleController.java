/*
 * Guide bubble contract that does nothing: it always reports no bubble shown, ignores the flag
 * setter, and shows nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import java.util.List;

public final class NoOpGuideBubbleController implements GuideBubbleController {
    @Override
    public final boolean getHasShownBubble() {
        return false;
    }

    @Override
    public final void setHasShownBubble(boolean value) {
    }

    @Override
    public final void showGuideBubbleForMessagingTool(Context context, View anchorView, List<? extends MessagingToolType> availableTypes) {
    }
}
