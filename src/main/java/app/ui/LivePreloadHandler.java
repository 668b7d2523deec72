/*
 * Action handler with two routes. dispatchWithRoom requests sub-queue info for the current user
 * and room on the IO scheduler and handles the reply on the main thread. dispatchScheme turns a
 * scheme string plus parameters into a URI for the action handler service. Its lifecycle hooks do
 * nothing.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LivePreloadHandler implements PcsActionHandler {
    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void dispatchWithRoom(long j, Context context, Map map) {
        ServiceLocator.getInstance().getClass();
        PcsApi pcsApi = (PcsApi) ServiceLocator.get(PcsApi.class);
        String secUid = UserService.getInstance().user().getCurrentUser().getSecUid();
        secUid.toString();
        // Success goes to PcsQueueNavigateCallback with the room id, context and map, and any
        // error goes to PcsQueueEntranceSchemeConsumer.
        ApiRequestHelper.request(pcsApi.getSubQueueInfo(secUid, "0", String.valueOf(j), false), null, "/sub/queue/info/", null, 13)
                .subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler())
                .subscribe(new PcsQueueNavigateCallback<>(j, context, map), PcsQueueEntranceSchemeConsumer.INSTANCE);
    }

    @Override
    public final void dispatchScheme(Context context, String str, Map<String, String> map) {
        Uri.Builder buildUpon = UriProtector.parse(str).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) map).entrySet()) {
            buildUpon.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        LiveServiceManager.getService(IActionHandlerService.class).handle(context, buildUpon.build());
    }
}
