/*
 * Shows a guide bubble at an anchor view for messaging tools and exposes a settable shown flag.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface GuideBubbleController {

    boolean getHasShownBubble();

    void setHasShownBubble(boolean value);

    void showGuideBubbleForMessagingTool(Context context, View anchorView, List<? extends MessagingToolType> toolList);
}
