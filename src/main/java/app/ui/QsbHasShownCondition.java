/*
 * Decides whether the quick share condition passes and returns PassResult or EmptyResult. The
 * decision comes from the experiment value read at call time and, in mode 1, from the share
 * channel of the host's view model. The three call arguments are unused, and the host is resolved
 * through the shared QuickShareAccessor.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.QuickExternalShareVM;

/**
 * 已展示判断条件
 */
public final class QsbHasShownCondition implements SuspendFunction3, FunctionMarker {

    public final PreviewProgressHolder host;

    public QsbHasShownCondition(PreviewProgressHolder host) {
        this.host = host;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        QuickShareAccessor accessor = QuickExternalShareAssem.quickShareAccessor;
        PreviewProgressHolder view = host;

        QuickExternalShareVM vm = accessor.getQuickShareVm(view);
        ShareChannel3 channel = null;

        // Without a view model the channel stays null, and null is then the key looked up in mode
        // 1.
        if (vm != null) {
            channel = vm.shareChannel;
        }

        LazyValue experiment = ExperimentSetting6169.value;
        int expValue = ((Number) experiment.getValue()).intValue();

        // Mode 1 passes only when the channel's key is in ShareEligibility.channelMap, and mode 2
        // always passes. Any other value, for example 0, returns EmptyResult.
        if (expValue == 1) {
            if (!ListUtils10.contains(ShareEligibility.channelMap.keySet(), channel != null ? channel.key() : null)) {
                return EmptyResult.INSTANCE;
            } else {
                return new PassResult(null);
            }
        } else if (expValue == 2) {
            return new PassResult(null);
        } else {
            return EmptyResult.INSTANCE;
        }
    }
}
