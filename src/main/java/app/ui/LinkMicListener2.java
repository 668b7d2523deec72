/*
 * Callback interface for link-mic layout events. Every method gets the LinkArchType it concerns
 * and the PipelineSource that raised it, and the lifecycle, error, layout, member, message and
 * swap events each have their own method.
 */
package app.ui;

import java.util.List;

import org.json.JSONException;

public interface LinkMicListener2 {
    void onClose(LinkArchType linkArchType, String str, PipelineSource pipelineSource);

    /**
     * The only callback that returns a value: it receives a LayoutModel and hands back a
     * LayoutModel for the caller to use.
     */
    LayoutModel onConfig(LinkArchType linkArchType, LayoutModel layoutModel, PipelineSource pipelineSource);

    void onError(LinkArchType linkArchType, String str, PipelineSource pipelineSource);

    /**
     * Receives the layout state together with the list of spot infos for that layout.
     */
    void onLayoutInfo(LinkArchType linkArchType, LinkMicLayoutState linkMicLayoutState, List<LinkMicSpotInfo> list, PipelineSource pipelineSource);

    /**
     * Receives the render window list of the current members plus extra layout data.
     */
    void onMembers(LinkArchType linkArchType, List<LinkMicLayoutRenderWindowInfo> list, LinkMicLayoutExtra linkMicLayoutExtra, PipelineSource pipelineSource);

    /**
     * Implementations may throw JSONException while handling the render result, so callers must
     * catch it.
     */
    void onMessage(LinkArchType linkArchType, LinkMicLayoutRenderResult linkMicLayoutRenderResult, PipelineSource pipelineSource) throws JSONException;

    /**
     * Gets a render result like onMessage and may likewise throw JSONException.
     */
    void onMessageAck(LinkArchType linkArchType, LinkMicLayoutRenderResult linkMicLayoutRenderResult, PipelineSource pipelineSource) throws JSONException;

    void onReconnect(LinkArchType linkArchType, String str, PipelineSource pipelineSource);

    void onStart(LinkArchType linkArchType, LayoutErrorInfo layoutErrorInfo, PipelineSource pipelineSource);

    void onStateChange(LinkArchType linkArchType, String str, PipelineSource pipelineSource);

    void onStop(LinkArchType linkArchType, LayoutErrorInfo layoutErrorInfo, PipelineSource pipelineSource);

    /**
     * Takes two LinkArchType values, the arch types involved in the swap.
     */
    void onSwap(LinkArchType linkArchType, LinkArchType linkArchType2, PipelineSource pipelineSource);

    /**
     * Same two-arch-type shape as onSwap, for the request that comes before a swap.
     */
    void onSwapRequest(LinkArchType linkArchType, LinkArchType linkArchType2, PipelineSource pipelineSource);
}
