/*
 * Callback contract through which the layout layer reports changes to guests, the layout list and
 * individual layout slots, most of them tagged with a pipeline source. Only getLayoutInfo and
 * computeLayoutBounds return values to the caller; every other method is a void notification.
 */
package app.ui;

import android.graphics.Rect;

import java.util.List;

import alrelin.linkmic.common.MultiGuestLayoutExtra;

public interface LinkMicLayoutListener {
    void onGuestExtraChanged(MultiGuestLayoutExtra guestExtra, String str, LinkMicPipelineSource layoutSource);

    /**
     * Receives a launch model and returns the model of the same type that the caller then uses.
     */
    ExternalWillStartLinkMicLayoutModel getLayoutInfo(ExternalWillStartLinkMicLayoutModel externalLayoutLaunchConfig, LinkMicPipelineSource linkMicPipelineSource);

    void onGuestListChanged(LayoutConfig7 layoutType, List<LayoutPosition> apiList, MultiGuestLayoutExtra guestExtra, LinkMicPipelineSource layoutSource);

    void onLayoutAdded(String userId);

    /**
     * Receives a spot view with its current rect and returns the Rect to apply for it.
     */
    Rect computeLayoutBounds(MultiGuestSpotView spotView, Rect currentRect, LinkMicPipelineSource linkMicPipelineSource);

    void onLayoutIndexChanged(int index, String str, LinkMicPipelineSource linkMicPipelineSource);

    void onLayoutListChanged(List<MultiGuestSpotView> layouts, LinkMicPipelineSource layoutSource);

    /**
     * from and to identify the two slots involved; onLayoutSwapped takes the same pair.
     */
    void onLayoutMoved(LayoutArchType from, LayoutArchType to, LinkMicPipelineSource layoutSource);

    void onLayoutPositionChanged(int index, String userId, LinkMicPipelineSource layoutSource);

    void onLayoutReleased(String userId);

    void onLayoutRemoved(String userId);

    void onLayoutReset();

    void onLayoutSwapped(LayoutArchType from, LayoutArchType to, LinkMicPipelineSource layoutSource);

    void onLayoutUpdated(String userId);

    void onLayoutCleared(ExternalLinkMicLayoutRenderResult result, LinkMicPipelineSource linkMicPipelineSource);

    void onLayoutCommitted(ExternalLinkMicLayoutRenderResult result, LinkMicPipelineSource linkMicPipelineSource);

    void setLayoutMuted(String userId, boolean isMuted);
}
