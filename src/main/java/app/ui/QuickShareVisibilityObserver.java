/*
 * Policy action that reacts to a visibility decision for the quick share button of a weakly
 * referenced view. When the decision is negative while the view model still wants to show the
 * button with a channel, it reports a recall event with the view model's show reason and
 * "components_priority" as the unshow reason.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.QuickExternalShareVM;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.lang.ref.WeakReference;

/**
 * QSB可见性监听
 */
public final class QuickShareVisibilityObserver implements PolicyAction {

    public final WeakReference<PreviewProgressHolder> viewRef;

    public QuickShareVisibilityObserver(WeakReference<PreviewProgressHolder> viewRef) {
        this.viewRef = viewRef;
    }

    @Override
    public void apply(Object result) {
        // 无需执行
    }

    @Override
    public void onResult(boolean result) {
        QuickShareAccessor accessor = QuickExternalShareAssem.quickShareAccessor;
        WeakReference<PreviewProgressHolder> ref = viewRef;
        // The weak reference may be null or cleared, and in that case the accessor receives a null
        // view.
        PreviewProgressHolder view = ref != null ? ref.get() : null;

        QuickExternalShareVM vm = accessor.getQuickShareVm(view);

        WeakReference<PreviewProgressHolder> ref2 = viewRef;
        PreviewProgressHolder view2 = ref2 != null ? ref2.get() : null;
        VideoItemParams videoItemParams = accessor.getVideoItemParams(view2);

        // Nothing is reported without video params and their Aweme, because the event is keyed on
        // the video.
        if (videoItemParams == null) return;
        if (videoItemParams.getAweme() == null) return;

        // A true result, or a view model that does not want the button, sends nothing. Mask 96
        // sends the platform and trace id as empty strings, so the null platform argument never
        // reaches the event.
        if (vm != null && vm.shouldShow && vm.shareChannel != null) {
            if (!result) {
                QuickShareEventReporter.recallButtonEvent(
                    QuickShareEventReporter.INSTANCE,
                    false,
                    videoItemParams.getAweme(),
                    videoItemParams.mEventType,
                    ((ExternalShareState) vm.getState()).showReason,
                    "components_priority",
                    null,
                    96
                );
            }
        }
    }
}
