/*
 * Reacts to layout changes by possibly showing the apply guide to an audience member. The listener
 * is built with an ApplyLinkMicHandler. Only onLayoutChanged does any work: it reads the handler's
 * applyDisposable and guideTarget and calls back into its changeApplyGuide. All other layout
 * callbacks are empty.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.ApplyGuideSetting;

import java.util.ArrayList;
import java.util.List;

import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.SpotInfo;

public final class ApplyGuideLayoutListener implements LayoutCallbacks {

    public final ApplyLinkMicHandler owner;

    public ApplyGuideLayoutListener(ApplyLinkMicHandler applyLinkMicHandler) {
        this.owner = applyLinkMicHandler;
    }

    @Override
    public final void onGuestMuted(String str) {
    }

    @Override
    public final void onGuestUpdated(String str) {
    }

    @Override
    public final void onGuestLeft(String str) {
    }

    @Override
    public final void onGuestJoined(String str) {
    }

    @Override
    public final void onGuestPositionChanged(int i, String str) {
    }

    @Override
    public final void onLayoutChanged(LayoutChangeInfo info) {
        // Both conditions are needed: the gate must be open and the style must be positive. A
        // style of 0 turns this trigger off even when the guide is enabled.
        if (ApplyGuideGate.isApplyGuideEnabled() && ApplyGuideSetting.INSTANCE.getStyle() > 0) {
            Disposable8 disposable = this.owner.applyDisposable;
            // With no disposable, BooleanChecks.isFalse receives null instead of a Boolean. In
            // that case the outcome depends on that helper. canShowGuide must also allow the
            // guide.
            if (BooleanChecks.isFalse(disposable != null ? Boolean.valueOf(disposable.isDisposed()) : null) && FeatureSwitch9.canShowGuide()) {
                MultiGuestDataHolder holder = MultiGuestDataHolderProvider.getDataHolder();
                // This also needs a data holder with a positive lastRouteResult. In addition,
                // link-mic requests with these flags must not currently be possible.
                if (holder != null && holder.lastRouteResult > 0 && !LinkMicSettingsStore.canRequestWithFlags(false, false, 3)) {
                    LayoutListenerRegistry.getInstance().refresh();
                    // Nothing to do while a nickname element is visible.
                    for (Object element : (ArrayList) MaskElementCollector.collect(ElementType3.NICKNAME)) {
                        if (((LayoutBizViewElement) element).getLayoutWindow().visible) {
                            return;
                        }
                    }
                    // A current user found among the session's hosts or guests is skipped. Only
                    // other users reach changeApplyGuide, which is called with the handler's own
                    // guideTarget and true.
                    if (!LinkmicViewUtils.isCurrentUserHost() && !LinkmicViewUtils.isCurrentUserGuest()) {
                        ApplyLinkMicHandler applyLinkMicHandler = this.owner;
                        applyLinkMicHandler.changeApplyGuide(applyLinkMicHandler.guideTarget, true);
                    }
                }
            }
        }
    }

    @Override
    public final void onLayoutApplied(LayoutState layoutState, List<SpotInfo> list, MultiGuestLayoutExtra multiGuestLayoutExtra) {
    }

    @Override
    public final void onSeiPositionsUpdated(List<MultiGuestSpotView> list) {
    }
}
