/*
 * Drives the campaign center entry in the broadcast toolbar. When the panel opens, it finds the
 * entry, hint and icon views and binds a red dot to the entry. It then gets a
 * ToolbarCampaignCenterViewModel through BroadcastViewModelFactory, observes the hint and prompt
 * data with the lifecycle owner, and starts a prompt fetch. A click dismisses the red dot, hides
 * the hint, opens the view model's campaign URL and logs an enter event with the prompt flags.
 * Closing the panel removes the observers and clears the prompt flags, so the next open starts
 * fresh. The other toolbar callbacks do nothing or return fixed values.
 */
package app.ui;

import Y.AObserverS204S0100000_17;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.broadcast.interaction.function.ToolbarCampaignCenterViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import X._0850;

public final class CampaignCenterComponent implements ToolbarCallback {
    /**
     * entryView, hintView and viewModel are null until onPanelOpen assigns them.
     */
    public View entryView;
    public TextView hintView;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Kept so that onClick and onPanelClose reach the same instance whose LiveData this component
     * observes.
     */
    public ToolbarCampaignCenterViewModel viewModel;

    @Override // app.ui.ToolbarCallback
    public final void onMenuShown() {
    }

    @Override // app.ui.ToolbarCallback
    public final void bindChannel(DataChannel dataChannel) {
    }

    @Override // app.ui.ToolbarCallback
    public final void onMenuHidden() {
    }

    @Override // app.ui.ToolbarCallback
    public final boolean onLongClick(View view) {
        return false;
    }

    @Override // app.ui.ToolbarCallback
    public final void refresh() {
    }

    @Override // app.ui.ToolbarCallback
    public final void setEnabledState(boolean z) {
    }

    @Override // app.ui.ToolbarCallback
    public final boolean isExpanded() {
        return true;
    }

    @Override // app.ui.ToolbarCallback
    public final void onClick(View view) {
        // The red dot is dismissed only while the entry view is visible, but the hint is hidden in
        // either case.
        if (LiveUtilsKt.isVisible(this.entryView)) {
            RedDotExtensionKt.dismissRedDot(RedDotType.LIVE_BROADCAST_CAMPAIGN_CENTER);
        }
        LiveUtilsKt.setInvisible(this.hintView);
        ToolbarCampaignCenterViewModel toolbarCampaignCenterViewModel = this.viewModel;
        if (toolbarCampaignCenterViewModel != null) {
            Context context = view.getContext();
            // Called before nextPageUrl is read, both for the navigation here and for the
            // next_page_url value logged below.
            toolbarCampaignCenterViewModel.buildCampaignUrl();
            ServiceLocator26.getService(IActionHandlerService.class).handle(context, toolbarCampaignCenterViewModel.nextPageUrl);
        }
        ToolbarCampaignCenterViewModel toolbarCampaignCenterViewModel2 = this.viewModel;
        if (toolbarCampaignCenterViewModel2 != null) {
            // putValue takes the value first and the key second. prompt_icon is logged as 3 when
            // promptIcon is set and 0 otherwise, and prompt_api_return as 1 or 0.
            EventLogBuilder logBuilder = LiveEventFactory.createEvent("live_campaign_center_enter");
            logBuilder.setChannelGlobals();
            logBuilder.putValue(toolbarCampaignCenterViewModel2.promptIcon ? 3 : 0, "prompt_icon");
            logBuilder.putValue(toolbarCampaignCenterViewModel2.promptApiReturned ? 1 : 0, "prompt_api_return");
            logBuilder.putValue("live_take_detail_campaign_center", "enter_from");
            logBuilder.putValue(toolbarCampaignCenterViewModel2.nextPageUrl, "next_page_url");
            logBuilder.send();
        }
    }

    @Override // app.ui.ToolbarCallback
    public final void onHide() {
    }

    @Override // app.ui.ToolbarCallback
    public final boolean isAnimating() {
        return false;
    }

    @Override // app.ui.ToolbarCallback
    public final long getDuration() {
        return 500;
    }

    @Override // app.ui.ToolbarCallback
    public final void onShow() {
    }

    @Override // app.ui.ToolbarCallback
    public final void onChannelChanged(DataChannel dataChannel) {
    }

    public CampaignCenterComponent(LifecycleOwner lifecycleOwner2) {
        this.lifecycleOwner = lifecycleOwner2;
    }

    @Override // app.ui.ToolbarCallback
    public final void onPanelOpen(ToolbarView toolbarView, DataChannel dataChannel) {
        this.entryView = toolbarView.findViewById(R.id.xhj);
        this.hintView = (TextView) toolbarView.findViewById(R.id.xgw);
        LiveIconView liveIconView = (LiveIconView) toolbarView.findViewById(R.id.xgx);
        if (liveIconView != null) {
            // -16777216 is the ARGB int for opaque black, applied as a fixed tint.
            liveIconView.setIconTint(-16777216);
        }
        // Binds the campaign center red dot type to the entry view, scoped to the lifecycle owner.
        // onClick dismisses the same type.
        RedDotExtensionKt.bindRedDot(this.entryView, this.lifecycleOwner, null, RedDotType.LIVE_BROADCAST_CAMPAIGN_CENTER, null);
        // Passes a new BroadcastViewModelFactory, whose second isAssignableFrom branch builds
        // ToolbarCampaignCenterViewModel when that class is requested.
        ToolbarCampaignCenterViewModel toolbarCampaignCenterViewModel = (ToolbarCampaignCenterViewModel) _0850.LIZ(new BroadcastViewModelFactory()).get(ToolbarCampaignCenterViewModel.class);
        // Both observers are tied to lifecycleOwner, and onPanelClose later removes every observer
        // of that owner from both streams.
        toolbarCampaignCenterViewModel.showHintData.observe(this.lifecycleOwner, new AObserverS204S0100000_17(this, 3));
        toolbarCampaignCenterViewModel.promptData.observe(this.lifecycleOwner, new AObserverS204S0100000_17(this, 4));
        // Assigned before fetchPrompt starts, so onClick and onPanelClose can reach the view model
        // from this point on.
        this.viewModel = toolbarCampaignCenterViewModel;
        toolbarCampaignCenterViewModel.fetchPrompt();
    }

    @Override // app.ui.ToolbarCallback
    public final void onPanelClose(ToolbarView toolbarView, DataChannel dataChannel) {
        ToolbarCampaignCenterViewModel toolbarCampaignCenterViewModel = this.viewModel;
        if (toolbarCampaignCenterViewModel != null) {
            // removeObservers drops every observer registered with this owner on the stream, not
            // only the ones added in onPanelOpen.
            toolbarCampaignCenterViewModel.showHintData.removeObservers(this.lifecycleOwner);
            toolbarCampaignCenterViewModel.promptData.removeObservers(this.lifecycleOwner);
            // With these reset, an enter event logs prompt_icon 0 and prompt_api_return 0 until
            // the view model sets the flags again.
            toolbarCampaignCenterViewModel.promptApiReturned = false;
            toolbarCampaignCenterViewModel.promptIcon = false;
            toolbarCampaignCenterViewModel.hasPendingPrompt = false;
        }
    }
}
