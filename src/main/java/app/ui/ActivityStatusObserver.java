/*
 * Starts the activity-status observe block as a coroutine, giving it the skylight list view model
 * and the share-chat controller.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activestatus.api.utils.ActivityStatusClientExtKt$observeActivityStatusClient$1$1;
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;

public final class ActivityStatusObserver {
    public static final void observeActivityStatus(ShareChatController shareChatController, SkylightListViewModel skylightListViewModel) {
        // The result of launch is wrapped and dropped. Any Throwable from building the scope or
        // launching is wrapped in ResultFailure and dropped too, so a failure to start never
        // reaches the caller.
        try {
            Dispatcher dispatcher = AppDispatchers.dispatcher;
            ResultWrapper.constructor_impl(CoroutineLauncher.launch(CoroutineScopeFactory.create(LaunchContext.INSTANCE), null, null,
                    new ActivityStatusClientExtKt$observeActivityStatusClient$1$1(skylightListViewModel, shareChatController, null), 3));
            return;
        } catch (Throwable e) {
            ResultWrapper.constructor_impl(new ResultFailure(e));
            return;
        }
    }
}
