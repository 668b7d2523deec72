/*
 * Header row holder for the playbook list. Its constructor finds the child views, sets up the
 * create entrance from the UGC setting, observes loading state, connects the tool list view to the
 * actions and data channel, and attaches debounced close and create handlers plus a header click
 * handler. bind only logs, so all wiring happens once per holder.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEditorUgcSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookHeaderTopViewHolder extends EoyBaseViewHolder<PlaybookDividerItem> {
    public final PlayToolListComposeView composeView;
    public final LifecycleOwner lifecycleOwner;
    public final LiveIconView createIcon;
    public final View ugcEntranceView;
    public final PolymerizationActions actions;
    public final View headerView;

    @Override
    public final void bind(int position, Object obj) {
        // Binding does no data work; the header content is set up at construction.
        String str = "PlaybookPolymerizationHeaderTopViewHolderV3";
        Logger20.info(str, "onBindViewHolder");
    }

    public PlaybookHeaderTopViewHolder(View view,
                                       PlaybookAnchorViewModel viewModel,
                                       DataChannel dataChannel,
                                       LifecycleOwner owner,
                                       PolymerizationActions actions) {
        super(view);
        this.lifecycleOwner = owner;
        this.actions = actions;
        this.composeView = view.findViewById(R.id.q2s);
        View closeButton = view.findViewById(R.id.laf);
        this.createIcon = view.findViewById(R.id.kyl);
        this.ugcEntranceView = view.findViewById(R.id.q7k);
        this.headerView = view.findViewById(R.id.yu5);
        // When UGC is enabled the create icon is shown and an impression reported, with the red
        // dot bound only on the preview page; otherwise the icon is hidden.
        boolean ugcEnable = PlaybookEditorUgcSetting.INSTANCE.isUgcEnable();
        if (ugcEnable){
            LiveUtilsKt.setVisibleOrGone(createIcon,true);
            PlaybookEventReporter2.reportShow("playbook_original", "create_entrance", null, "create", null, 48);
            if (LiveUtilsKt.isPreviewPage()) {
                RedDotExtensionKt.bindRedDot(ugcEntranceView, owner, null, RedDotType.PLAYBOOK_UGC_ENTRANCE, null);
            }
        } else {
            LiveUtilsKt.setVisibleOrGone(createIcon,false);
        }
        // viewModel may be null; observation starts only when it and its loadingState exist,
        // scoped to the owner's lifecycle.
        LiveData data = viewModel != null?viewModel.loadingState:null;
        if(data != null){
            data.observe(owner, new PlaybookUgcObserver<>(this));
        }
        PlaybookEventReporter2.reportMenuEvent("show");
        // The data channel is set on both the tool view model and its repository before the tools
        // state is switched on.
        this.composeView.actions = this.actions;
        PlayToolListViewModel toolsViewModel = this.composeView.viewModel;
        toolsViewModel.dataChannel = dataChannel;
        toolsViewModel.toolRepository.dataChannel = dataChannel;
        toolsViewModel.setToolsState(ToggleValue.ON);
        // Close and create use the debounced listeners built with this holder.
        ViewUtils5.attachClick(new CloseThrottleClick(this), closeButton);
        ViewUtils5.attachClick(new CreateThrottleClick(this), createIcon);
        ViewUtils5.attachClick(new PlaybookHeaderClickListener(this),headerView);

    }
}
