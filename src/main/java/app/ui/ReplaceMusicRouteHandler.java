/*
 * Handles only the change_ban_music scene. It reads three query parameters from the intent uri,
 * finds an activity to host the flow and hands both to the replace-music service. The activity
 * comes from the given context, or else from the top of the activity stack; if neither yields one,
 * error 403 is reported. The service is looked up in the registry, and a new
 * ReplaceMusicWithMovieHelper is used when none is found.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.RouteIntent;
import com.ss.android.ugc.aweme.main.replace.ReplaceMusicWithMovieHelper;
import com.ss.android.ugc.aweme.tools.IReplaceMusicWithMovieHelperService;

import java.util.Set;

// Route handler for "change_ban_music": reads aweme_id, enter_from and enter_method from the
// intent uri, resolves an activity and starts the replace-music flow.
public final class ReplaceMusicRouteHandler extends BaseRouteHandler {
    public static final Set<String> banMusicScenes = StringSetHelper.setOf("change_ban_music");

    @Override
    public boolean canHandle(String scene) {
        return banMusicScenes.contains(scene);
    }

    @Override
    public void open(Context context, RouteIntent intent, RouteResultCallback routeResultCallback) {
        // Each parameter reads intent.getUri() on its own and is guarded against a null uri.
        // aweme_id stays null when absent, while enter_from and enter_method fall back to empty
        // strings.
        Uri awemeIdUri = intent.getUri();
        String awemeId;
        if (awemeIdUri != null) {
            awemeId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(awemeIdUri,
                    "aweme_id");
        } else {
            awemeId = null;
        }
        Uri enterFromUri = intent.getUri();
        String enterMethod = "";
        String enterFrom;
        if (enterFromUri == null
                || (enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(enterFromUri,
                "enter_from")) == null) {
            enterFrom = "";
        }
        Uri enterMethodUri = intent.getUri();
        if (enterMethodUri != null) {
            String method = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(enterMethodUri,
                    "enter_method");
            if (method != null) {
                enterMethod = method;
            }
        }
        // Only a non-empty aweme_id starts the flow. For example, the query
        // ?aweme_id=123&enter_from=feed gives awemeId 123, enterFrom feed and an empty
        // enterMethod.
        if (awemeId != null && awemeId.length() != 0) {
            Activity activity = ActivityResolver.resolve(context);
            if (activity == null) {
                ActivityHolder holder = ActivityStack.top();
                // A null stack top is turned into a null activity here, and the check below then
                // reports 403.
                activity = ActivityResolver.resolve(holder != null ? holder.getActivity() : null);
                if (activity == null) {
                    routeResultCallback.report(new RouteError(403, intent, "underlying activity is needed"));
                    return;
                }
            }
            // The flag false is passed to getOrLoad unchanged. A null result falls back to a fresh
            // helper, so the flow still has a service to call.
            Object loaded = ServiceRegistry.getOrLoad(IReplaceMusicWithMovieHelperService.class, false);
            IReplaceMusicWithMovieHelperService service;
            if (loaded != null) {
                service = (IReplaceMusicWithMovieHelperService) loaded;
            } else {
                service = new ReplaceMusicWithMovieHelper();
            }
            // The dialog is shown on the resolved activity before replaceMusic receives the three
            // parameters.
            service.showReplaceMusicDialog(activity, new ActivityCallback(MusicConfigType.EDITOR_PRO, false));
            service.replaceMusic(awemeId, enterFrom, enterMethod);
        }
    }
}
