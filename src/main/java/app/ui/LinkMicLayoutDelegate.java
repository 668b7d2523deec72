/*
 * Receives layout-pipeline events as a LinkMicLayoutListener and relays them for the preview-live
 * page. Most handlers log and then forward a key or derived data to the provider from
 * LinkMicManager.getProvider(), but only when that provider implements LinkMicLayoutCallback. Four
 * handlers only log, and three have empty bodies. Committed layouts add spot views to the shared
 * AnchorLayoutRenderer host and send events on its eventBus. computeLayoutBounds adjusts each spot
 * frame and writes host.currentWindow and host.windowTop as it goes.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.android.live.broadcast.api.PreviewLiveTabCapsuleColorThemeChangeEvent;
import com.bytedance.android.live.broadcast.api.PreviewToolBarTopValueChannel;
import com.bytedance.android.live.broadcast.api.ResetLivePreviewSurfaceViewLayout;
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3ShowEmptyViewEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutRender;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSharedBgFixForLRSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixSurfaceViewResumeSetting;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.SpotInfo;

public final class LinkMicLayoutDelegate implements LinkMicLayoutListener {

    /**
     * Renderer whose anchorView, eventBus, spot list and current-window fields this delegate reads
     * and writes; it is set once and never replaced.
     */
    public final AnchorLayoutRenderer host;

    public LinkMicLayoutDelegate(AnchorLayoutRenderer host) {
        this.host = host;
    }

    /**
     * Logs the layout key and passes it unchanged to the callback's onLayoutWillEnd.
     */
    @Override // LinkMicLayoutListener
    public void onLayoutWillEnd(String str) {
        MultiGuestUtilsKt.logError(
            "previewLive_LinkMicLayoutDelegate",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("onLayoutWillEnd layoutKey=")
                    .append(str)
            )
        );
        InteractActionProvider provider = LinkMicManager.getProvider();
        // The instanceof test also fails for a null provider, so here and in the handlers below
        // the event is only logged unless the provider implements LinkMicLayoutCallback.
        if (provider instanceof LinkMicLayoutCallback) {
            LinkMicLayoutCallback linkMicLayoutCallback =
                (LinkMicLayoutCallback) provider;
            if (linkMicLayoutCallback != null) {
                linkMicLayoutCallback.onLayoutWillEnd(str);
            }
        }
    }

    /**
     * Hands the key to the callback's onGuestMuted, after optionally sending
     * MultiGuestV3ShowEmptyViewEvent.
     */
    @Override // LinkMicLayoutListener
    public void onLayoutRemoved(String str) {
        MultiGuestUtilsKt.logError(
            "previewLive_LinkMicLayoutDelegate",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("onLayoutWillBegin layoutKey=")
                    .append(str)
            )
        );
        // Only when the setting checked here is enabled does the host eventBus receive the
        // empty-view event class through bG2.
        if (MultiGuestSharedBgFixForLRSetting.INSTANCE.isEnable()) {
            host.eventBus.bG2(MultiGuestV3ShowEmptyViewEvent.class);
        }
        InteractActionProvider provider = LinkMicManager.getProvider();
        if (provider instanceof LinkMicLayoutCallback) {
            LinkMicLayoutCallback linkMicLayoutCallback =
                (LinkMicLayoutCallback) provider;
            if (linkMicLayoutCallback != null) {
                linkMicLayoutCallback.onGuestMuted(str);
            }
        }
    }

    /**
     * Forwards the key to the callback's onGuestUpdated.
     */
    @Override // LinkMicLayoutListener
    public void onLayoutAdded(String str) {
        MultiGuestUtilsKt.logError(
            "previewLive_LinkMicLayoutDelegate",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("onLayoutDidEnd layoutKey=")
                    .append(str)
            )
        );
        InteractActionProvider provider = LinkMicManager.getProvider();
        if (provider instanceof LinkMicLayoutCallback) {
            LinkMicLayoutCallback linkMicLayoutCallback =
                (LinkMicLayoutCallback) provider;
            if (linkMicLayoutCallback != null) {
                linkMicLayoutCallback.onGuestUpdated(str);
            }
        }
    }

    /**
     * Forwards the key to the callback's onSpeakerChanged.
     */
    @Override // LinkMicLayoutListener
    public void onLayoutUpdated(String str) {
        MultiGuestUtilsKt.logError(
            "previewLive_LinkMicLayoutDelegate",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("onLayoutDidBegin layoutKey=")
                    .append(str)
            )
        );
        InteractActionProvider provider = LinkMicManager.getProvider();
        if (provider instanceof LinkMicLayoutCallback) {
            LinkMicLayoutCallback linkMicLayoutCallback =
                (LinkMicLayoutCallback) provider;
            if (linkMicLayoutCallback != null) {
                linkMicLayoutCallback.onSpeakerChanged(str);
            }
        }
    }

    /**
     * Only logs; neither arch info nor the pipeline source is used.
     */
    @Override // LinkMicLayoutListener
    public void onLayoutSwapped(LinkArchInfo linkArchInfo, LinkArchInfo linkArchInfo2, LinkMicPipelineSource linkMicPipelineSource) {
        LiveLogger.logInfo("previewLive_LinkMicLayoutDelegate", "onLayoutArchWillChange");
    }

    /**
     * Empty body, so index changes are dropped here.
     */
    @Override // LinkMicLayoutListener
    public void onLayoutIndexChanged(int i, String str, LinkMicPipelineSource linkMicPipelineSource) {
    }

    /**
     * Empty body, so mute requests are dropped here.
     */
    @Override // LinkMicLayoutListener
    public void setLayoutMuted(String str, boolean z) {
    }

    @Override // LinkMicLayoutListener
    public void onGuestExtraChanged(MultiGuestLayoutExtra multiGuestLayoutExtra, String str, LinkMicPipelineSource linkMicPipelineSource) {
        LiveLogger.logInfo("previewLive_LinkMicLayoutDelegate", "onLayoutExtraChanged");
    }

    /**
     * Logs the model, hands it to SeamlessLayoutAligner.alignSeamlessLayout and returns that same
     * instance, so the pipeline gets whatever the aligner left in that object.
     */
    @Override // LinkMicLayoutListener
    public ExternalWillStartLinkMicLayoutModel getLayoutInfo(ExternalWillStartLinkMicLayoutModel externalWillStartLinkMicLayoutModel, LinkMicPipelineSource linkMicPipelineSource) {
        MultiGuestUtilsKt.logError(
            "previewLive_LinkMicLayoutDelegate",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("onPipelineWillStart layoutModel=")
                    .append(externalWillStartLinkMicLayoutModel)
            )
        );
        SeamlessLayoutAligner.alignSeamlessLayout(externalWillStartLinkMicLayoutModel);
        return externalWillStartLinkMicLayoutModel;
    }

    /**
     * Empty body; a reset changes nothing in the host.
     */
    @Override // LinkMicLayoutListener
    public void onLayoutReset() {
    }

    /**
     * Logs the render result with its new and updated spot counts. When the preview is on top, it
     * also adds the result's spot views to the host, sends layout events and passes the result to
     * the callback's onLayoutChanged.
     */
    @Override // LinkMicLayoutListener
    public void onLayoutCommitted(ExternalLinkMicLayoutRenderResult externalLinkMicLayoutRenderResult, LinkMicPipelineSource linkMicPipelineSource) {
        MultiGuestUtilsKt.logError(
            "previewLive_LinkMicLayoutDelegate",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("onLayoutPipelineEndSuccess renderResult=")
                    .append(MultiGuestUtilsKt.joinIdentifiers(externalLinkMicLayoutRenderResult.fullInfo))
                    .append(", new=")
                    .append(externalLinkMicLayoutRenderResult.diff.newSpots.size())
                    .append(", update=")
                    .append(externalLinkMicLayoutRenderResult.diff.updatedSpots.size())
            )
        );
        // When the preview is not on top, only the log above happens.
        if (!LiveUtilsKt.isPreviewOnTop()) {
            return;
        }
        // Any exception in the steps below is caught and logged by message, and every step after
        // the failing one is skipped, including the layout-switch event and the callback.
        try {
            for (MultiGuestSpotView multiGuestSpotView : externalLinkMicLayoutRenderResult.diff.newSpots) {
                host.addSpot(multiGuestSpotView);
            }
            // Updated spots may carry no window view; those are skipped, and the others are added
            // through the same addSpot path as new spots.
            for (ExternalLinkMicLayoutUpdate externalLinkMicLayoutUpdate : externalLinkMicLayoutRenderResult.diff.updatedSpots) {
                MultiGuestSpotView multiGuestSpotView2 = externalLinkMicLayoutUpdate.windowView;
                if (multiGuestSpotView2 != null) {
                    host.addSpot(multiGuestSpotView2);
                }
            }
            // The host receives ResetLivePreviewSurfaceViewLayout only when this setting is
            // enabled and the panel layout type is 1.
            if (BugFixSurfaceViewResumeSetting.INSTANCE.isEnable() &&
                LinkMicManager.getProvider().getController().getPanelLayoutType() == 1) {
                host.eventBus.bG2(ResetLivePreviewSurfaceViewLayout.class);
            }
            // SwitchLayoutEvent is sent with Unit for every committed layout that gets this far,
            // before the callback sees the result.
            host.eventBus.Py0(MultiGuestLayoutRender.SwitchLayoutEvent.class, Unit.INSTANCE);
            InteractActionProvider provider = LinkMicManager.getProvider();
            if (provider instanceof LinkMicLayoutCallback) {
                LinkMicLayoutCallback callback = (LinkMicLayoutCallback) provider;
                if (callback != null) {
                    callback.onLayoutChanged(externalLinkMicLayoutRenderResult);
                }
            }
        } catch (Exception e) {
            MultiGuestUtilsKt.logInfo(
                "previewLive_LinkMicLayoutDelegate",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("onLayoutPipelineEndSuccess exception=")
                        .append(e.getMessage())
                )
            );
        }
    }

    /**
     * Returns the frame a spot should use, choosing the case by anchor flag and panel layout type.
     */
    @Override
    public Rect computeLayoutBounds(MultiGuestSpotView multiGuestSpotView, Rect rect, LinkMicPipelineSource linkMicPipelineSource) {
        LiveLogger.logInfo(
            "previewLive_LinkMicLayoutDelegate",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("onLinkMicWindowWillChangeFrame window=")
                    .append(multiGuestSpotView)
                    .append(" rect=")
                    .append(rect)
            )
        );
        int panelLayoutType = LinkMicManager.getProvider().getController().getPanelLayoutType();
        // The field is cleared first, so after the call it names the spot only if it was a
        // non-anchor spot under panel layout type 2.
        host.currentWindow = null;
        // Non-anchor spots under type 2 are lifted below the toolbar. Anchor spots instead drive
        // the capsule colour theme, and isLightTheme throws NoSuchElementException there when the
        // controller holds no spots.
        if (!multiGuestSpotView.anchor) {
            if (panelLayoutType == 2) {
                host.currentWindow = multiGuestSpotView;
                host.windowTop = rect.top;
                int[] intArrayOnScreen = new int[2];
                host.anchorView.getLocationOnScreen(intArrayOnScreen);
                Integer toolBarTop = (Integer) host.eventBus.cd0(PreviewToolBarTopValueChannel.class);
                // An empty toolbar channel yields -1, so when anchorView's screen y is 0 or more
                // the margin is negative and the rect comes back as given.
                int margin = (toolBarTop != null ? toolBarTop.intValue() : -1) - intArrayOnScreen[1];
                if (margin > 0) {
                    // The rect is moved so its bottom lands on the margin. Example: rect 300..900,
                    // toolbar top 1000 and anchorView at screen y 200 give margin 800 and delta
                    // 100, so the copy spans 200..800; a negative delta moves it down instead.
                    int delta = rect.bottom - margin;
                    Rect adjustedRect = new Rect(rect);
                    adjustedRect.top = rect.top - delta;
                    adjustedRect.bottom = rect.bottom - delta;
                    return adjustedRect;
                }
                return rect;
            }
        } else if (LinkMicLayoutUtils.isLightTheme(
            multiGuestSpotView,
            LinkMicManager.getProvider().getController(),
            host.anchorView.getContext(),
            true
        )) {
            // Reached for anchor spots when isLightTheme with checkPreview true holds; eventBus.nU
            // then gets the theme event class with 0, and the branch below uses 1.
            LiveLogger.logDebug("previewLive_LinkMicLayoutDelegate", "color theme: light");
            host.eventBus.nU(PreviewLiveTabCapsuleColorThemeChangeEvent.class, 0);
        } else {
            LiveLogger.logDebug("previewLive_LinkMicLayoutDelegate", "color theme: dark");
            host.eventBus.nU(PreviewLiveTabCapsuleColorThemeChangeEvent.class, 1);
        }
        // Reached by anchor spots after the theme event and by non-anchor spots under other layout
        // types; the latter come back unchanged, because the helper only alters anchor frames.
        return LinkMicLayoutUtils.getRectAfterFovOpt(
            rect,
            multiGuestSpotView,
            host.anchorView.getContext()
        );
    }

    /**
     * Converts the request and its slots into the common LayoutState and SpotInfo model and hands
     * them, with the separate extra argument, to the callback's onLayoutApplied.
     */
    @Override // LinkMicLayoutListener
    public void onGuestListChanged(InteractionRequest interactionRequest, List<LayoutSlot> list, MultiGuestLayoutExtra multiGuestLayoutExtra, LinkMicPipelineSource linkMicPipelineSource) {
        LayoutState layoutState = new LayoutState();
        layoutState.layoutId = interactionRequest.layoutId;
        layoutState.layoutKey = interactionRequest.layoutKey;
        // The state's extra comes from the request, not from the multiGuestLayoutExtra argument,
        // so the callback can receive two different extras.
        layoutState.multiGuestLayoutExtra = interactionRequest.extra;
        List<SpotInfo> arrayList = new ArrayList<>(
            CollectionSizeUtils.capacityOf(list, 10)
        );
        for (LayoutSlot layoutSlot : list) {
            SpotInfo spotInfo = new SpotInfo();
            // The cast keeps only the low 32 bits of the long id, so an id above the int range
            // wraps; for example 4294967297 becomes 1.
            spotInfo.spotId = (int) layoutSlot.spotId;
            spotInfo.posIdentity = layoutSlot.posIdentity;
            spotInfo.multiGuestSpotExtra = layoutSlot.spotExtra;
            arrayList.add(spotInfo);
        }
        // An empty slot list still reaches the callback, as an empty list.
        InteractActionProvider provider = LinkMicManager.getProvider();
        if (provider instanceof LinkMicLayoutCallback) {
            LinkMicLayoutCallback callback = (LinkMicLayoutCallback) provider;
            if (callback != null) {
                callback.onLayoutApplied(layoutState, arrayList, multiGuestLayoutExtra);
            }
        }
    }

    /**
     * Treats i as an error code and str as its message: it logs both, reports them to
     * CoHostMonitor, then passes the raw pair to the callback's onSpotChanged.
     */
    @Override // LinkMicLayoutListener
    public void onLayoutPositionChanged(int i, String str, LinkMicPipelineSource linkMicPipelineSource) {
        MultiGuestUtilsKt.logInfo(
            "previewLive_LinkMicLayoutDelegate",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("onLayoutError errorCode=")
                    .append(i)
                    .append(" msg=")
                    .append(str)
            )
        );
        // CoHostMonitor receives the code mapped by LinkMicErrorCodes.toErrorCode, the message, a
        // fresh Throwable carrying both, and null for the last argument.
        CoHostMonitor.INSTANCE.reportError(
            LinkMicErrorCodes.toErrorCode(i),
            str,
            new Throwable(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("onLayoutError errorCode: ")
                        .append(i)
                        .append(", errMsg: ")
                        .append(str)
                )
            ),
            null
        );
        InteractActionProvider provider = LinkMicManager.getProvider();
        if (provider instanceof LinkMicLayoutCallback) {
            LinkMicLayoutCallback callback = (LinkMicLayoutCallback) provider;
            if (callback != null) {
                callback.onSpotChanged(i, str);
            }
        }
    }

    /**
     * Only logs; the render result is not used here, unlike in onLayoutCommitted.
     */
    @Override // LinkMicLayoutListener
    public void onLayoutCleared(ExternalLinkMicLayoutRenderResult externalLinkMicLayoutRenderResult, LinkMicPipelineSource linkMicPipelineSource) {
        LiveLogger.logInfo("previewLive_LinkMicLayoutDelegate", "onLayoutDidChanged");
    }

    /**
     * Only logs the arch change.
     */
    @Override // LinkMicLayoutListener
    public void onLayoutMoved(LinkArchInfo linkArchInfo, LinkArchInfo linkArchInfo2, LinkMicPipelineSource linkMicPipelineSource) {
        LiveLogger.logInfo("previewLive_LinkMicLayoutDelegate", "onLayoutArchDidChanged");
    }

    /**
     * Logs the spot list and forwards it, as given, to the callback's onSeiPositionsUpdated.
     */
    @Override // LinkMicLayoutListener
    public void onLayoutListChanged(List<MultiGuestSpotView> list, LinkMicPipelineSource linkMicPipelineSource) {
        MultiGuestUtilsKt.logError(
            "previewLive_LinkMicLayoutDelegate",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("onOnlyWindowExtraChanged linkMicWindowView=")
                    .append(list)
            )
        );
        InteractActionProvider provider = LinkMicManager.getProvider();
        if (provider instanceof LinkMicLayoutCallback) {
            LinkMicLayoutCallback callback = (LinkMicLayoutCallback) provider;
            if (callback != null) {
                callback.onSeiPositionsUpdated(list);
            }
        }
    }

}
