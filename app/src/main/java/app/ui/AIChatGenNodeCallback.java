/*
 * Component callback for removing or selecting an AIChatGenNode and for switching a loading state
 * on or off.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;

public interface AIChatGenNodeCallback extends ComponentMarker {
    void onNodeRemoved(AIChatGenNode node);

    void onNodeSelected(AIChatGenNode node);

    void setLoading(boolean loading);
}
