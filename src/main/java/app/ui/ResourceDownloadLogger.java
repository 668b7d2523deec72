/*
 * Logs the start, success and failure of each resource download for a Let's Dance view model.
 * After every success it asks the view model whether the resources are ready and, if so, calls
 * onResourceReady. Once readiness holds, each later success may call it again. Failures are only
 * logged and do not notify the view model.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.base.LetsDanceBaseViewModel;

public final class ResourceDownloadLogger implements ResourceDownloadCallback {
    public final LetsDanceBaseViewModel viewModel;

    public ResourceDownloadLogger(LetsDanceBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(GameEffectType type) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("resourceDownloadListener onSuccess: ");
        sb.append(type);
        sb.append(", mainSpotStreamId= ");
        // The main spot stream id appears here only in the log text.
        sb.append(viewModel.getMainSpotStreamId());
        Logger26.info("LetsDanceBaseViewModel", StringBuilderUtils.build(sb));
        if (viewModel.isResourceReady()) {
            viewModel.onResourceReady();
        }
    }

    @Override
    public final void onFail(GameEffectType type) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("resourceDownloadListener onFail: ");
        sb.append(type);
        Logger26.error("LetsDanceBaseViewModel", StringBuilderUtils.build(sb));
    }

    @Override
    public final void onStart(GameEffectType type) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("resourceDownloadListener onStart: ");
        sb.append(type);
        Logger26.info("LetsDanceBaseViewModel", StringBuilderUtils.build(sb));
    }
}
