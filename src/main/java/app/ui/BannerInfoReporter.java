/*
 * Supplies banner data and events for a countdown-for-all play by reading the widget's view model,
 * which may be null at any call. fetchBannerInfo gathers the content, owner user and play key and
 * hands them, with the caller's result callback, to a coroutine in the widget's lifecycle scope.
 * shouldRefreshBanner decides from the play type, and sendShowEvent writes a monitor log
 * describing the current layout and guests.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2ViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2Widget;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import webcast.data.multi_guest_play.CountdownForAllContent;

public final class BannerInfoReporter implements TopGuestBannerSource {
    public final BaseCountDownForAllV2Widget widget;

    public BannerInfoReporter(BaseCountDownForAllV2Widget widget) {
        this.widget = widget;
    }

    @Override
    public final Map buildParams(Map params) {
        // Returns null whatever params holds, so callers must cope with a null map.
        return null;
    }

    @Override
    public final void fetchBannerInfo(Function1<? super JSONObject, Unit> onResult) {
        CountdownForAllContent content;
        User user;
        String playKey;
        // Each value falls back to null when the widget has no view model, and the view model is
        // read again for each field rather than cached.
        BaseCountDownForAllV2ViewModel viewModel = widget.viewModel;
        if (viewModel != null) {
            content = viewModel.getContent();
        } else {
            content = null;
        }
        BaseCountDownForAllV2ViewModel viewModel2 = widget.viewModel;
        if (viewModel2 != null) {
            user = viewModel2.getOwnerUser();
        } else {
            user = null;
        }
        BaseCountDownForAllV2ViewModel viewModel3 = widget.viewModel;
        if (viewModel3 != null) {
            playKey = viewModel3.getPlayKey();
        } else {
            playKey = null;
        }
        // The coroutine is launched in the widget's lifecycle scope on the default dispatcher and
        // receives the captured values along with onResult.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(widget), CoroutineDispatchers.defaultDispatcher, null, new CompensatorParamsCoroutine(playKey, content, widget, user, onResult, null), 2);
    }

    @Override
    public final boolean shouldRefreshBanner() {
        String logTag = widget.getLogTag();
        StringBuilder builder = StringBuilderUtils.newBuilder().append("needRefreshBannerWhenReturnForeground=");
        BaseCountDownForAllV2ViewModel logViewModel = widget.viewModel;
        // Logs the play type, or null when there is no view model, before deciding.
        LiveLogger.info(logTag, StringBuilderUtils.build(builder.append(logViewModel != null ? Integer.valueOf(logViewModel.getPlayType()) : null)));
        BaseCountDownForAllV2ViewModel viewModel = widget.viewModel;
        // True only for play type 1; a missing view model yields false.
        return viewModel != null && viewModel.getPlayType() == 1;
    }

    @Override
    public final void sendShowEvent() {
        try {
            LiveLogger.info(widget.getLogTag(), "beforeSendShowEvent");
            MultiGuestContext.get();
            LayoutMode layoutMode = MultiGuestManager.getCurrentLayoutType();
            JSONObject params = new JSONObject();
            params.put("user_type", LinkLogUtils.getUserType(UserService.getInstance().user().getCurrentUser()));
            // The layout pair is split so that its second element goes to window_setting and its
            // first to layout_setting; the guest count is sent as a string.
            params.put("window_setting", LinkLogUtils.getLayoutPair(layoutMode).getSecond());
            params.put("layout_setting", LinkLogUtils.getLayoutPair(layoutMode).getFirst());
            params.put("link_id_list", LinkLogUtils.getLinkIdList());
            params.put("guest_cnt", String.valueOf(LinkInRoomDataHolder.getInstance().guestCount));
            MonitorLogger.log("countdown_all_banner_info", params, System.currentTimeMillis(), false);
            BaseCountDownForAllV2ViewModel viewModel = widget.viewModel;
            if (viewModel != null) {
                viewModel.getPlayId();
            }
        } catch (Throwable throwable) {
            // JSONObject.put declares a checked JSONException, and any throwable is rethrown
            // unchanged rather than wrapped, so callers see the original type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
