/*
 * A zero-argument function object that refreshes the tags of the captured VideoTagContainer and
 * then schedules a SubscribeViewModelTask on a task executor. Both steps are skipped when the
 * current Aweme replaces its recommendation tag by repost.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer;
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RepostTagRefreshAction extends Lambda implements Function0 {
    public final VideoTagContainer container;

    public RepostTagRefreshAction(VideoTagContainer container2) {
        super(0);
        this.container = container2;
    }

    @Override
    public Object invoke() {
        Aweme aweme = ((VideoItemParams) ItemParamsUtils.getItemParams(this.container)).getAweme();
        if (!AwemeBizExtKt.getReplaceRecTagByRepost(aweme)) {
            // With FCP nodes, every component is deactivated first. The refresh then runs at once
            // if FcpRefreshSetting is enabled or visibleFlag is false; otherwise only
            // pendingRefresh is set and the refresh is deferred.
            if (this.container.hasFcpNodes()) {
                for (Map.Entry<String, BindingPresenter> entry : this.container.getPolicyState().getProtocolMap().entrySet()) {
                    ((FcpComponent<FcpNodeProtocol>) entry.getValue()).setActive(false);
                }
                if (FcpRefreshSetting.isEnabled()) {
                    this.container.refreshTags();
                } else if (!this.container.visibleFlag.get()) {
                    this.container.refreshTags();
                } else {
                    this.container.pendingRefresh = true;
                }
            } else {
                // Without FCP nodes, the refresh always runs right away.
                this.container.refreshTags();
            }
            // The subscribe task is scheduled in both branches, after the refresh decision has
            // been made.
            ExecutorUtils.execute(TaskExecutors.getExecutor(), new SubscribeViewModelTask(this.container));
        }
        return Unit.INSTANCE;
    }
}
